// Domain-provider SDK stand-in (not served): a chosen API domain with its CDN.
package com.bfw.tydomain.provider.bean;

public class DomainBean {
    private String domain;
    private String proxy;
    private String cdn;
    private String remark;

    public DomainBean(String domain, String proxy) {
        this.domain = domain;
        this.proxy = proxy;
    }

    public DomainBean(String domain, String proxy, String cdn, String remark) {
        this(domain, proxy);
        this.cdn = cdn;
        this.remark = remark;
    }

    public String getDomain() {
        return domain;
    }

    /** The domain without "http://" or "https://" and without a trailing "/". */
    public String getDomainNoProtocol() {
        if (domain == null) return null;
        String host = domain.replaceFirst("^https?://", "");
        while (host.endsWith("/")) host = host.substring(0, host.length() - 1);
        return host;
    }
}
