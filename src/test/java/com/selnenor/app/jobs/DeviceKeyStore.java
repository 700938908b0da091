/*
 * Registers a provider named "AndroidKeyStore" that keeps EC key pairs in memory, in one static
 * map keyed by alias. The generator reads the alias from a KeyGenParameterSpec, has the platform's
 * EC generator make the pair, and stores it in the map. The store then reads, lists and deletes
 * entries in that same map. install must run before any KeyStore or KeyPairGenerator lookup asks
 * for this provider.
 */
package com.selnenor.app.jobs;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's Android keystore (the "AndroidKeyStore" provider, which Robolectric
 * lacks): key pairs made by KeyPairGenerator under the KeyGenParameterSpec's alias are kept in
 * memory and found again by KeyStore.getKey or deleted. A key's use is not tied to the biometric
 * check here; the prompt (Robolectric's shadow) answers for that.
 */
public final class DeviceKeyStore extends Provider {

    /**
     * Static, so it is shared by every Generator and Store instance and outlives any one KeyStore
     * object for the life of the JVM.
     */
    private static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();

    private DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "device keystore stand-in");
        // These map JCA service names to class names, which the framework instantiates by
        // reflection. That is why both nested classes are public and static, with implicit
        // no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.EC", Generator.class.getName());
    }

    /** The device has its keystore (once per JVM). */
    public static void install() {
        // This check keeps repeated calls, such as one per test, from adding a second provider
        // under the same name.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new DeviceKeyStore());
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private KeyPairGenerator ec;

        @Override
        public void initialize(int keySize, SecureRandom random) {
            // Only initialisation from a spec is supported, because the alias comes from the spec.
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the key");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            // Any other spec type fails here with ClassCastException.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            try {
                ec = KeyPairGenerator.getInstance("EC");
            } catch (Exception e) {
                throw new InvalidAlgorithmParameterException(e);
            }
            // The spec's own algorithm parameters, such as a curve, decide what kind of key the
            // delegate makes.
            ec.initialize(spec.getAlgorithmParameterSpec(), random);
        }

        @Override
        public KeyPair generateKeyPair() {
            // initialize(spec, random) must run first, since ec and alias stay null until then.
            KeyPair pair = ec.generateKeyPair();
            // A second pair generated under the same alias replaces the first.
            KEYS.put(alias, pair);
            return pair;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = KEYS.get(alias);
            // An unknown alias gives null. The password is ignored, and only the private half is
            // returned.
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key pair, so this answers exactly as engineContainsAlias does.
            return KEYS.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        /**
         * This does nothing, so KeyStore.load(null) succeeds; the framework requires a load before
         * any other KeyStore call.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Keys enter only through the generator, so direct writes and engineStore throw.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }
}
