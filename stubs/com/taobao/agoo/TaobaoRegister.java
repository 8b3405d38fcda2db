// Stand-in for the Alibaba ACCS push channel bundled with Umeng push (a push service that cannot be
// reached here): configuration is kept, no connection is made.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    public static void setAccsConfigTag(Context context, String tag) {
    }
}
