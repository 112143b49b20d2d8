// Stand-in for Alibaba OpenIM (Baichuan IM SDK, vendor download, not served): login states.
package com.alibaba.mobileim.login;

public enum YWLoginState {
    idle, logining, success, fail
}
