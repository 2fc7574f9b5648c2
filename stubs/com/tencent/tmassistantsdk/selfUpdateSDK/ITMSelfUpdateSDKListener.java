// Stand-in for the Tencent YingYongBao self-update SDK (com.tencent.tmassistantsdk.selfUpdateSDK), closed and not served: plain, never finds an update.
package com.tencent.tmassistantsdk.selfUpdateSDK;

public interface ITMSelfUpdateSDKListener {

    void OnDownloadYYBStateChanged(String url, int state, int errorCode, String errorMsg);

    void OnDownloadYYBProgressChanged(String url, long receiveDataLen, long totalDataLen);

    void OnDownloadAppStateChanged(int state, int errorCode, String errorMsg);

    void OnDownloadAppProgressChanged(long receiveDataLen, long totalDataLen);

    void OnCheckNeedUpdateInfo(TMSelfUpdateSDKUpdateInfo updateInfo);
}
