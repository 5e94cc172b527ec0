/*
 * Redeclares nine methods inherited from ho as abstract, so any concrete subclass must implement
 * every one, including the three Code overloads that take an hp, a float or an hs.
 */
package ads.adapter;

import com.huawei.hms.ads.ho;
import com.huawei.hms.ads.hp;
import com.huawei.hms.ads.hs;

public abstract class AbstractPlayerListener implements ho
{
    @Override
    public abstract void Code();

    @Override
    public abstract void B();

    @Override
    public abstract void Code(hp status);

    @Override
    public abstract void V();

    @Override
    public abstract void Code(float drawableCtrlType);

    @Override
    public abstract void C();

    @Override
    public abstract void Z();

    @Override
    public abstract void S();

    @Override
    public abstract void Code(hs screenSize);
}
