/*
 * Builds a backward-linked chain of bit-writing steps, where appendValue and appendRun each return
 * a new node whose previous is this one. A reader follows getPrevious back from the newest node to
 * TERMINAL, then calls appendTo oldest-first.
 */
package encoder;

import bits.BitBuffer;

public abstract class BitNode {
    public static final BitNode TERMINAL = new BitValueNode(null, 0, 0);

    public final BitNode previous;

    public BitNode(BitNode previous) {
        this.previous = previous;
    }

    public final BitNode appendValue(int value, int bits) {
        return new BitValueNode(this, value, bits);
    }

    public final BitNode appendRun(int value, int count) {
        return new BitRunNode(this, value, count);
    }

    public final BitNode getPrevious() {
        return previous;
    }

    public abstract void appendTo(BitBuffer bits, byte[] bytes);
}
