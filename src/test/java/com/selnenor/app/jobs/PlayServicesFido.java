package com.selnenor.app.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.fido.Fido;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.RequestOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' FIDO2 API on the phone, which the app's play-services-fido client asks (Robolectric
 * has no Play services), as Robolectric shadows of that client: Play services is there when its package is installed,
 * the phone's screen lock is a platform authenticator, and a register or sign request opens Play services' passkey
 * sheet. When the user confirms there with the finger ({@link #confirm}), the sheet makes a P-256 key pair for the site
 * (kept on the phone) and attests its public key, or signs the site's challenge with it, and answers the app with the
 * WebAuthn credential.
 */
public final class PlayServicesFido {

    /** What the app asked Play services, until the user answers on the sheet. */
    private static RequestOptions asked;
    /** The phone's passkeys by credential id (base64url): the key pair and the site's user handle. */
    private static final Map<String, Object[]> KEYS = new LinkedHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private PlayServicesFido() {
    }

    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            try {
                context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                return ConnectionResult.SUCCESS;
            } catch (PackageManager.NameNotFoundException e) {
                return ConnectionResult.SERVICE_MISSING;
            }
        }
    }

    @Implements(value = Fido2ApiClient.class, isInAndroidSdk = false)
    public static class Client {
        @Implementation
        protected Task<Boolean> isUserVerifyingPlatformAuthenticatorAvailable() {
            return Tasks.forResult(true);
        }

        @Implementation
        protected Task<PendingIntent> getRegisterPendingIntent(PublicKeyCredentialCreationOptions options) {
            return sheet(options);
        }

        @Implementation
        protected Task<PendingIntent> getSignPendingIntent(PublicKeyCredentialRequestOptions options) {
            return sheet(options);
        }
    }

    private static Task<PendingIntent> sheet(RequestOptions options) {
        asked = options;
        Intent intent = new Intent("com.google.android.gms.fido.fido2.FIDO2").setPackage("com.google.android.gms");
        return Tasks.forResult(PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    /** The sheet was opened by the activity and waits for the user. */
    public static boolean asking(Activity activity) {
        return asked != null && shadowOf(activity).getLastIntentSenderRequest() != null;
    }

    /** The user confirms on the sheet that the activity opened; the sheet closes with the credential. */
    @SuppressWarnings("unchecked")
    public static void confirm(Activity activity) throws Exception {
        PublicKeyCredential credential = asked instanceof PublicKeyCredentialCreationOptions
                ? create((PublicKeyCredentialCreationOptions) asked) : sign((PublicKeyCredentialRequestOptions) asked);
        asked = null;
        // Play services' process has the context of its flags (the library's Phenotype), which a credential's parcel reads.
        Field flags = Class.forName("com.google.android.gms.internal.fido.zzcm").getDeclaredField("zzc");
        flags.setAccessible(true);
        ((AtomicReference<Context>) flags.get(null)).compareAndSet(null, RuntimeEnvironment.getApplication());
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK,
                new Intent().putExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA, credential.serializeToBytes()));
    }

    private static PublicKeyCredential create(PublicKeyCredentialCreationOptions options) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        byte[] id = new byte[16];
        RANDOM.nextBytes(id);
        KEYS.put(b64(id), new Object[]{pair, options.getUser().getId()});
        ECPublicKey key = (ECPublicKey) pair.getPublic();
        Map<Object, Object> cose = new LinkedHashMap<>();
        cose.put(1, 2);
        cose.put(3, -7);
        cose.put(-1, 1);
        cose.put(-2, coordinate(key.getW().getAffineX()));
        cose.put(-3, coordinate(key.getW().getAffineY()));
        ByteArrayOutputStream authData = new ByteArrayOutputStream();
        authData.write(authData(options.getRp().getId(), 0x45));
        authData.write(new byte[16]);
        authData.write(new byte[]{0, (byte) id.length});
        authData.write(id);
        cbor(authData, cose);
        Map<Object, Object> attestation = new LinkedHashMap<>();
        attestation.put("fmt", "none");
        attestation.put("attStmt", new LinkedHashMap<>());
        attestation.put("authData", authData.toByteArray());
        ByteArrayOutputStream object = new ByteArrayOutputStream();
        cbor(object, attestation);
        return credential(id, response(AuthenticatorAttestationResponse.class, id,
                clientData("webauthn.create", options.getChallenge()), object.toByteArray(), new String[]{"internal"}));
    }

    private static PublicKeyCredential sign(PublicKeyCredentialRequestOptions options) throws Exception {
        byte[] id = null;
        for (PublicKeyCredentialDescriptor allowed : options.getAllowList()) {
            if (KEYS.containsKey(b64(allowed.getId()))) {
                id = allowed.getId();
            }
        }
        Object[] key = KEYS.get(b64(id));
        byte[] clientData = clientData("webauthn.get", options.getChallenge());
        byte[] authData = authData(options.getRpId(), 0x05);
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(((KeyPair) key[0]).getPrivate());
        signer.update(authData);
        signer.update(MessageDigest.getInstance("SHA-256").digest(clientData));
        return credential(id, response(AuthenticatorAssertionResponse.class, id, clientData, authData, signer.sign(), key[1]));
    }

    /** The authenticator data's head: the site's hash, the flags (user present, verified, ...), the counter. */
    private static byte[] authData(String rpId, int flags) throws Exception {
        byte[] head = new byte[37];
        System.arraycopy(MessageDigest.getInstance("SHA-256").digest(rpId.getBytes(StandardCharsets.UTF_8)), 0, head, 0, 32);
        head[32] = (byte) flags;
        return head;
    }

    private static byte[] clientData(String type, byte[] challenge) {
        return ("{\"type\":\"" + type + "\",\"challenge\":\"" + b64(challenge) + "\",\"origin\":\"android:apk-key-hash:selnenor\"}")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** Play services builds its responses with constructors the library keeps to itself. */
    private static AuthenticatorResponse response(Class<? extends AuthenticatorResponse> type, Object... fields) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructors()[0];
        for (Constructor<?> each : type.getDeclaredConstructors()) {
            if (each.getParameterCount() == fields.length) {
                constructor = each;
            }
        }
        constructor.setAccessible(true);
        return (AuthenticatorResponse) constructor.newInstance(fields);
    }

    private static PublicKeyCredential credential(byte[] id, AuthenticatorResponse response) {
        return new PublicKeyCredential.Builder().setId(b64(id)).setRawId(id).setResponse(response)
                .setAuthenticatorAttachment("platform").build();
    }

    private static byte[] coordinate(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[32];
        int length = Math.min(32, bytes.length);
        System.arraycopy(bytes, bytes.length - length, out, 32 - length, length);
        return out;
    }

    /** Writes a CBOR (RFC 8949) item: an integer, byte or text string, or map. */
    private static void cbor(ByteArrayOutputStream out, Object item) {
        if (item instanceof Map) {
            head(out, 5, ((Map<?, ?>) item).size());
            ((Map<?, ?>) item).forEach((key, value) -> {
                cbor(out, key);
                cbor(out, value);
            });
        } else if (item instanceof byte[] || item instanceof String) {
            byte[] bytes = item instanceof String ? ((String) item).getBytes(StandardCharsets.UTF_8) : (byte[]) item;
            head(out, item instanceof String ? 3 : 2, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else {
            int n = (Integer) item;
            head(out, n < 0 ? 1 : 0, n < 0 ? -1 - n : n);
        }
    }

    private static void head(ByteArrayOutputStream out, int type, int n) {
        if (n < 24) {
            out.write(type << 5 | n);
        } else if (n < 256) {
            out.write(type << 5 | 24);
            out.write(n);
        } else {
            out.write(type << 5 | 25);
            out.write(n >> 8);
            out.write(n & 0xff);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
