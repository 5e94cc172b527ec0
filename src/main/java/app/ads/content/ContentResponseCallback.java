/*
 * Turns a string response into ad objects for handler h and routes the outcome by status code.
 * Status 200 parses the body into a map from keys to AdContentData lists, wraps each item in j and
 * passes the map plus an image-load flag to handler.Code. Status 602 hands a parsed list of ids to
 * handler.b. Any other status except -10 is reported through handler.V with a flag parsed from
 * response.I(). A true flag finally sets handler.c_4 to IDLE.
 */
package app.ads.content;

import com.huawei.hms.ads.eq;
import com.huawei.hms.ads.eu;
import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.jy;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.j;
import com.huawei.openalliance.ad.inter.h;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentResponseCallback implements eu<String> {
    public final h handler;

    public ContentResponseCallback(h handler) {
        this.handler = handler;
    }

    @Override
    public void Code(String requestKey, eq<String> response) {
        boolean isNeedLoadImage = false;
        if (response.V() == 200) {
            Map<String, List<AdContentData>> adContents = jy.V(response.Code(), Map.class,
                List.class, AdContentData.class);
            // A null parse result and a map with no keys both count as no content, reported as 204
            // with the flag true.
            if (adContents != null && adContents.size() > 0) {
                Map<String, List<j>> map = new HashMap<>(adContents.size());
                for (Map.Entry<String, List<AdContentData>> entry : adContents.entrySet()) {
                    String key = entry.getKey();
                    List<AdContentData> value = entry.getValue();
                    // A null list is skipped, so its key is absent from the map passed to the
                    // handler.
                    if (value != null) {
                        List<j> newValue = new ArrayList<>(value.size());
                        for (AdContentData adContentData : value) {
                            // Only the first AdContentData seen fills handler.w; later items leave
                            // it unchanged.
                            if (handler.w == null) {
                                handler.w = adContentData.A();
                            }
                            j ad = new j(adContentData);
                            ad.Code(handler.u);
                            newValue.add(ad);
                            // The flag latches: once any item returns true from M(), later items
                            // are not asked.
                            if (!isNeedLoadImage) {
                                isNeedLoadImage = adContentData.M();
                            }

                        }
                        map.put(key, newValue);
                    }
                }
                handler.Code(map, isNeedLoadImage);
            } else {
                handler.V(204, true);
            }
        } else if (response.V() == 602) {
            List<String> idsFilter = jy.V(response.I(), List.class);
            if (handler.b != null && idsFilter != null) {
                fd.Code("h", "InValidContentIdsGot: " + idsFilter.toString());
                handler.b.Code(idsFilter);
            }
        } else {
            isNeedLoadImage = Boolean.valueOf(response.I());
            if (-10 != response.V()) {
                handler.V(response.V(), isNeedLoadImage);
            }

        }
        if (isNeedLoadImage) {
            handler.c_4 = h.d.IDLE;
        }
    }
}
