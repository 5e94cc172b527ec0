/* Stand-in for the ad SDK (an ad service, not rebuilt here): a permission that an app asks for: a group (type 0) or one permission (type 1). */
package com.huawei.openalliance.ad.inter.data;

public class PermissionEntity {
    private final String name;
    private final int type;

    public PermissionEntity(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public int V() {
        return type;
    }

    public String Code() {
        return name;
    }
}
