package exchange;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Part of the exchange stand-in (see Exchange): the public configuration the app loads at start
 * (products and their version), from the seed.
 */
final class AppArea implements Area {

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("public/products-plus", call -> products(call.state));
        exchange.router.get("public/products-plus-version",
                call -> Json.obj("md5Checksum", products(call.state).get("md5Checksum").getAsString()));
    }

    /** The seed's product config with the checksum of its text. */
    static JsonObject products(State state) throws Exception {
        JsonObject products = state.seed.getAsJsonObject("products").deepCopy();
        byte[] digest = MessageDigest.getInstance("MD5").digest(products.toString().getBytes(StandardCharsets.UTF_8));
        products.addProperty("md5Checksum", String.format("%032x", new BigInteger(1, digest)));
        return products;
    }
}
