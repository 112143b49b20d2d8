package com.cyvevel.panto_cdcm.bean;

/**
 * 公共联系人分组：与TeacherContact同形（GroupName、Users），Users带电话
 */
public class PublicContact extends TeacherContact {
}
