/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class TeacherClassResult implements Serializable {
}
