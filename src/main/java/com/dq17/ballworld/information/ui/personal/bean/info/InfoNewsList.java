/*
 * One public list of untyped items; Gson builds each one as a map or primitive.
 */
package com.dq17.ballworld.information.ui.personal.bean.info;

import java.util.List;

/**
 * One page of news.
 */
public class InfoNewsList {
    public List<Object> list;
}
