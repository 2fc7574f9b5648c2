// Stand-in for the Tencent YingYongBao self-update SDK (com.tencent.tmassistantsdk.selfUpdateSDK), closed and not served: plain, never finds an update.
package com.tencent.tmassistantsdk.selfUpdateSDK;

public class TMSelfUpdateSDKUpdateInfo {

    public int getStatus() {
        return 0;
    }

    public int getUpdateMethod() {
        return 0;
    }
}
