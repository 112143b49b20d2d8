/*
 * Holds a group name and its users as public fields.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherContact implements Serializable{

    public String GroupName;
    public List<ContactUsers> Users;
}
