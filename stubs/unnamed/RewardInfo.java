// Stand-in for the ads SDK's ad-request parcel that RewardInfoCreator builds: its 59 constructor
// arguments, kept as fields.
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

public final class RewardInfo {
    public final int intField1, intField13, intField18, intField19, intField35, intField36, intField43, intField56;
    public final Bundle extrasBundle, bundleField12, bundleField15, bundleField44, bundleField48, bundleField65;
    public final AdRequestInfo adRequestInfo;
    public final AdSizeInfo adSizeInfo;
    public final String stringField5, stringField8, stringField9, stringField10, stringField21, stringField26,
            stringField28, stringField33, stringField39, stringField41, stringField45, stringField49, stringField50,
            stringField51, stringField54, stringField61, stringField64;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;
    public final ConnectionInfo connectionInfo;
    public final List<String> listField14, listField27, listField30, listField55, listField60;
    public final boolean boolField16, boolField40, boolField37, boolField38, boolField42, boolField47, boolField52,
            boolField57, boolField58, boolField59;
    public final float floatField20, floatField34;
    public final long longField25, longField31;
    public final TimingInfo timingInfo;
    public final ErrorInfo errorInfo;
    public final List<Integer> intListField53;
    public final DeviceInfo deviceInfo;

    public RewardInfo(int intField1, Bundle extrasBundle, AdRequestInfo adRequestInfo, AdSizeInfo adSizeInfo,
            String stringField5, ApplicationInfo applicationInfo, PackageInfo packageInfo, String stringField8,
            String stringField9, String stringField10, ConnectionInfo connectionInfo, Bundle bundleField12,
            int intField13, List<String> listField14, Bundle bundleField15, boolean boolField16, int intField18,
            int intField19, float floatField20, String stringField21, long longField25, String stringField26,
            List<String> listField27, String stringField28, TimingInfo timingInfo, List<String> listField30,
            long longField31, String stringField33, float floatField34, boolean boolField40, int intField35,
            int intField36, boolean boolField37, boolean boolField38, String stringField39, String stringField41,
            boolean boolField42, int intField43, Bundle bundleField44, String stringField45, ErrorInfo errorInfo,
            boolean boolField47, Bundle bundleField48, String stringField49, String stringField50,
            String stringField51, boolean boolField52, List<Integer> intListField53, String stringField54,
            List<String> listField55, int intField56, boolean boolField57, boolean boolField58, boolean boolField59,
            List<String> listField60, String stringField61, DeviceInfo deviceInfo, String stringField64,
            Bundle bundleField65) {
        this.intField1 = intField1;
        this.extrasBundle = extrasBundle;
        this.adRequestInfo = adRequestInfo;
        this.adSizeInfo = adSizeInfo;
        this.stringField5 = stringField5;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.stringField8 = stringField8;
        this.stringField9 = stringField9;
        this.stringField10 = stringField10;
        this.connectionInfo = connectionInfo;
        this.bundleField12 = bundleField12;
        this.intField13 = intField13;
        this.listField14 = listField14;
        this.bundleField15 = bundleField15;
        this.boolField16 = boolField16;
        this.intField18 = intField18;
        this.intField19 = intField19;
        this.floatField20 = floatField20;
        this.stringField21 = stringField21;
        this.longField25 = longField25;
        this.stringField26 = stringField26;
        this.listField27 = listField27;
        this.stringField28 = stringField28;
        this.timingInfo = timingInfo;
        this.listField30 = listField30;
        this.longField31 = longField31;
        this.stringField33 = stringField33;
        this.floatField34 = floatField34;
        this.boolField40 = boolField40;
        this.intField35 = intField35;
        this.intField36 = intField36;
        this.boolField37 = boolField37;
        this.boolField38 = boolField38;
        this.stringField39 = stringField39;
        this.stringField41 = stringField41;
        this.boolField42 = boolField42;
        this.intField43 = intField43;
        this.bundleField44 = bundleField44;
        this.stringField45 = stringField45;
        this.errorInfo = errorInfo;
        this.boolField47 = boolField47;
        this.bundleField48 = bundleField48;
        this.stringField49 = stringField49;
        this.stringField50 = stringField50;
        this.stringField51 = stringField51;
        this.boolField52 = boolField52;
        this.intListField53 = intListField53;
        this.stringField54 = stringField54;
        this.listField55 = listField55;
        this.intField56 = intField56;
        this.boolField57 = boolField57;
        this.boolField58 = boolField58;
        this.boolField59 = boolField59;
        this.listField60 = listField60;
        this.stringField61 = stringField61;
        this.deviceInfo = deviceInfo;
        this.stringField64 = stringField64;
        this.bundleField65 = bundleField65;
    }
}
