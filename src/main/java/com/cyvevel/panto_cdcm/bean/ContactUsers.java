/*
 * One contact with an id, a name and a phone, all read-only; TeacherContactAdapter shows the name
 * and phone in each child row.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ContactUsers implements Serializable {

    private String Id;
    private String Name;
    private String Phone;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }
}
