// Stand-in for the Umeng social SDK (com.umeng.socialize), closed and not served: plain, nothing is signed in or shared.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
