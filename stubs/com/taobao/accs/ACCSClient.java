// Stand-in for the Alibaba ACCS push channel bundled with Umeng push (a push service that cannot be
// reached here): configuration is kept, no connection is made.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    public static void init(Context context, AccsClientConfig config) {
    }
}
