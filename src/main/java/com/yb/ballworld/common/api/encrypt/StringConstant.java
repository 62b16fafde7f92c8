/*
 * Holds domain and CDN name strings, each computed once by StringFog.decrypt when the class is
 * initialized. getCdnNames gathers seven of the CDN constants into a set. The release, beta and
 * test factory methods each combine a domain string, a second string, a CDN constant and a further
 * decrypted string into a new DomainBean. No state changes after initialization, so the methods
 * can be called in any order.
 */
package com.yb.ballworld.common.api.encrypt;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.pelrorex.douqiu.StringFog;

import java.util.HashSet;
import java.util.Set;

public class StringConstant {
    /**
     * Static finals are assigned in declaration order during class initialization, so every
     * constant is set before any method below reads it.
     */
    public static final String VIDEO_LIVE_REFERER = StringFog.decrypt("");
    public static final String VIDEO_LIVE_TEST = StringFog.decrypt("");


    public static final String DEV_DOMAIN = StringFog.decrypt("");
    public static final String DEV_DOMAIN2 = StringFog.decrypt("");
    public static final String TEST_DOMAIN = StringFog.decrypt("");
    public static final String TEST_DOMAIN2 = StringFog.decrypt("");
    public static final String BETA_DOMAIN = StringFog.decrypt("");
    public static final String BETA_DOMAIN2 = StringFog.decrypt("");
    public static final String RELEASE_DOMAIN = StringFog.decrypt("");
    public static final String RELEASE_DOMAIN2 = StringFog.decrypt("");

    public static final String REQUEST_DOMAIN_DEV = StringFog.decrypt("");
    public static final String REQUEST_DOMAIN_TEST = StringFog.decrypt("");
    public static final String REQUEST_DOMAIN_BETA = StringFog.decrypt("");
    public static final String REQUEST_DOMAIN_PRD = StringFog.decrypt("");
    public static final String REQUEST_DOMAIN_PRD_UNPKG = StringFog.decrypt("");
    public static final String REQUEST_DOMAIN_PRD_CNPM = StringFog.decrypt("");
    public static final String REQUEST_DOMAIN_PRD_TAOBAO = StringFog.decrypt("");
    public static final String REQUEST_DOMAIN_PRD_TENCENT = StringFog.decrypt("");
    public static final String REQUEST_DOMAIN_PRD_YARN = StringFog.decrypt("");
    public static final String UPDATE_DOMAIN_PRD = StringFog.decrypt("");
    public static final String A_CDN = StringFog.decrypt("");
    public static final String T_CDN = StringFog.decrypt("");
    public static final String H_CDN = StringFog.decrypt("");
    public static final String H_CDN2 = StringFog.decrypt("");
    public static final String AAA_CDN = StringFog.decrypt("");
    public static final String BBB_CDN = StringFog.decrypt("");
    public static final String CCC_CDN = StringFog.decrypt("");

    /**
     * Builds a fresh HashSet on each call, so a caller may change the result without affecting
     * other callers. Insertion order is not kept, and equal strings collapse, so if two constants
     * decoded to the same text the set would hold six entries instead of seven.
     */
    public static Set<String> getCdnNames() {
        Set<String> cdnList = new HashSet<>();
        cdnList.add(A_CDN);
        cdnList.add(T_CDN);
        cdnList.add(H_CDN);
        cdnList.add(AAA_CDN);
        cdnList.add(BBB_CDN);
        cdnList.add(CCC_CDN);
        cdnList.add(H_CDN2);
        return cdnList;
    }

    /**
     * Factories 1 and 2 pair their own release domain with A_CDN and a decrypted second argument.
     * Factories 3 and 4 pass a literal empty second argument and use CCC_CDN.
     */
    public static DomainBean getReleaseDomain1() {
        return new DomainBean(RELEASE_DOMAIN, StringFog.decrypt(""), A_CDN, StringFog.decrypt("") );
    }
    public static DomainBean getReleaseDomain2() {

        return new DomainBean(RELEASE_DOMAIN2, StringFog.decrypt(""), A_CDN, StringFog.decrypt(""));
    }
    public static DomainBean getReleaseDomain3() {
        return new DomainBean(StringFog.decrypt(""), "", CCC_CDN, StringFog.decrypt(""));
    }
    public static DomainBean getReleaseDomain4() {
        return new DomainBean(StringFog.decrypt(""), "", CCC_CDN, StringFog.decrypt(""));
    }
    /**
     * Both beta factories start from BETA_DOMAIN, never BETA_DOMAIN2, and each call returns a new
     * DomainBean.
     */
    public static DomainBean getBetaDomain1() {
        return new DomainBean(BETA_DOMAIN, "", CCC_CDN, StringFog.decrypt(""));
    }

    public static DomainBean getBetaDomain2() {
        return new DomainBean(BETA_DOMAIN, "", CCC_CDN, StringFog.decrypt(""));
    }
    /**
     * Both test factories use only TEST_DOMAIN, with CCC_CDN as the CDN name.
     */
    public static DomainBean getTestDomain1() {
        return new DomainBean(TEST_DOMAIN, "", CCC_CDN,  StringFog.decrypt(""));
    }
    public static DomainBean getTestDomain2() {
        return new DomainBean(TEST_DOMAIN, "", CCC_CDN, StringFog.decrypt(""));
    }


}
