// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.credentials;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.sdk.document.IxrerexDocumentType;
import com.ixrerex.sdk.document.IxrerexPhysicalDocument;
import com.ixrerex.sdk.enums.IxrerexCredentialPart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * An identity document credential: it must be configured with a country and a document first.
 */
public final class IxrerexIDCredential extends IxrerexCredential {
    private String country;
    private IxrerexPhysicalDocument document;

    public IxrerexIDCredential(@NonNull IxrerexCredentialInfo info) {
        super(info);
    }

    /** The device's country as an ISO alpha-3 code, or null when the locale has none. */
    @Nullable
    public String getSuggestedCountry() {
        try {
            String iso3 = Locale.getDefault().getISO3Country();
            return iso3.isEmpty() ? null : iso3;
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /** The physical documents that can be scanned for a country. */
    @NonNull
    public List<IxrerexPhysicalDocument> getPhysicalDocumentsForCountry(@NonNull String countryCode) {
        List<IxrerexPhysicalDocument> documents = new ArrayList<>();
        if (countryCode.length() != 3) return documents;
        for (IxrerexDocumentType type : IxrerexDocumentType.values()) {
            documents.add(new IxrerexPhysicalDocument(type));
        }
        return documents;
    }

    public void setConfiguration(@NonNull String countryCode, @NonNull IxrerexPhysicalDocument document) {
        this.country = countryCode;
        this.document = document;
    }

    @Override
    public boolean isConfigured() {
        return country != null && document != null;
    }

    /** A passport has one page to scan; other documents have a front and a back. */
    @NonNull
    @Override
    public List<IxrerexCredentialPart> getCredentialParts() {
        if (document != null && document.getType() == IxrerexDocumentType.PASSPORT) {
            return Collections.singletonList(IxrerexCredentialPart.FRONT);
        }
        return Arrays.asList(IxrerexCredentialPart.FRONT, IxrerexCredentialPart.BACK);
    }
}
