/*
 * Builds emoji strings from code points and cuts them into fixed-size pages for the landscape
 * panel.
 */
package com.yb.ballworld.baselib.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The emojis offered in chat: the emoticons block of Unicode (U+1F600 to U+1F64F), each one
 * two chars long.
 */
public class EmojiDataProvider {
    /** 13 columns by 3 rows on a landscape page. */
    private static final int LANDSCAPE_PAGE_SIZE = 39;

    public static List<String> providerEmoji() {
        List<String> emojis = new ArrayList<>();
        // The range is inclusive, giving 80 code points; toChars yields a surrogate pair for each.
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        return emojis;
    }

    public static List<EmojiData> providerLandscapeEmojiData() {
        List<String> emojis = providerEmoji();
        List<EmojiData> pages = new ArrayList<>();
        // 80 emojis split into pages of 39, 39 and 2; copying each subList keeps a page
        // independent of the full list.
        for (int start = 0; start < emojis.size(); start += LANDSCAPE_PAGE_SIZE) {
            int end = Math.min(start + LANDSCAPE_PAGE_SIZE, emojis.size());
            pages.add(new EmojiData(new ArrayList<>(emojis.subList(start, end))));
        }
        return pages;
    }
}
