// Domain-provider SDK stand-in (not served): a place that lists the usable domains, and its kind.
package com.bfw.tydomain.provider.bean;

import java.util.Objects;

public class OOSDomainUrl {
    private final String url;
    private final int type;

    public OOSDomainUrl(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OOSDomainUrl)) return false;
        OOSDomainUrl that = (OOSDomainUrl) o;
        return type == that.type && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, type);
    }
}
