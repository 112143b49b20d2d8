package com.cyvevel.panto_cdcm;

import static org.junit.Assert.*;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import org.junit.Test;

public class TmpSignInCheck extends PantoTestBase {
    @Test public void head() {
        HomeActivity h = signIn("head", PASSWORD, false);
        assertEquals("U002", SharedPrefrenceUtil.getUserID(h));
        assertEquals(3, SharedPrefrenceUtil.getRole(h));
        System.out.println("roles " + SharedPrefrenceUtil.getRoles(h));
    }
    @Test public void newStudent() {
        HomeActivity h = signIn("newstudent", PASSWORD, true);
        assertEquals("U201", SharedPrefrenceUtil.getUserID(h));
    }
}
