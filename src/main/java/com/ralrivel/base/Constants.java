package com.ralrivel.base;

import com.lkhd.swagger.data.entity.GoodsAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared values. The goods lists are handed from the adapters to the screens; they start empty so
 * a screen can read them before any adapter has set them.
 */
public class Constants {
    /** Placeholder WeChat app id. */
    public static final String WX_APP_ID = "wx0123456789abcdef";

    public static List<GoodsAttribute> goodsList = new ArrayList<>();
    public static List<GoodsAttribute> goodsAttributeList = new ArrayList<>();
    public static List<GoodsAttribute> attributeRowList = new ArrayList<>();
}
