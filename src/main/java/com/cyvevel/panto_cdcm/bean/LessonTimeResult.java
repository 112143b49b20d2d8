package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class LessonTimeResult implements Serializable {
}
