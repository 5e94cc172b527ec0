/* Stand-in for the ad SDK (an ad service, not rebuilt here): a server's answer: its code, body and message. */
package com.huawei.hms.ads;

public class eq<T> {
    private final int code;
    private final T body;
    private final String message;

    public eq(int code, T body, String message) {
        this.code = code;
        this.body = body;
        this.message = message;
    }

    public int V() {
        return code;
    }

    public T Code() {
        return body;
    }

    public String I() {
        return message;
    }
}
