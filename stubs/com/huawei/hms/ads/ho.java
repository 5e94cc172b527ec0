/* Stand-in for the ad SDK (an ad service, not rebuilt here): the player's listener. */
package com.huawei.hms.ads;

public interface ho {
    void Code();

    void B();

    void Code(hp status);

    void V();

    void Code(float drawableCtrlType);

    void C();

    void Z();

    void S();

    void Code(hs screenSize);
}
