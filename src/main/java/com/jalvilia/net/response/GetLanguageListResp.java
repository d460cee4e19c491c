/*
 * Wraps one list of LanguageBean entries, which is null until assigned.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** The reading languages. */
public class GetLanguageListResp implements Serializable {
    public List<LanguageBean> languageList;
}
