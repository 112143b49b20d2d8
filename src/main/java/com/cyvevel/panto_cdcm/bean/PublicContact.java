package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class PublicContact implements Serializable {
}
