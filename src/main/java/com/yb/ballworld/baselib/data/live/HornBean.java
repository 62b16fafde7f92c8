/*
 * One horn item the user can use: its display name, icon, price, the number held and the text it
 * carries; the numeric fields are ints that read 0 when absent.
 */
package com.yb.ballworld.baselib.data.live;

/**
 * A chat horn (loudspeaker) message.
 */
public class HornBean {

    /**
     * The horn item, as the horn-use call takes it.
     */
    private String articleId;
    private String name;
    /**
     * Icon address as sent.
     */
    private String icon;
    /**
     * Price of one horn, as an int.
     */
    private int price;
    /**
     * How many of this horn the user holds.
     */
    private int count;
    /**
     * The horn message text; null until set.
     */
    private String content;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
