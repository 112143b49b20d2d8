// Stand-in for Alibaba OpenIM (Baichuan IM SDK, vendor download, not served): signed-in user (the
// stand-in has no IM server to hand it to, so it keeps nothing of it).
package com.alibaba.mobileim;

import java.io.Serializable;

public class UserContext implements Serializable {
}
