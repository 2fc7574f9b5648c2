// Stand-in for the Meiqia customer-service SDK (com.meiqia, obfuscated names as the code uses them), closed and not served: plain.
package com.meiqia.core.c;

public interface l {

    void a(String clientId);

    void a(int code, String message);
}
