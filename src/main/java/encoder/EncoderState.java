package encoder;

import static encoder.ModeTables.MODE_NAMES;
import static encoder.ModeTables.SHIFT_CODES;
import static encoder.ModeTables.TRANSITIONS;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import bits.BitBuffer;

/** This is a state object used to determine the needed number of bits
 * in order to encode the given data.
 */
public final class EncoderState {

	/**
	 * Empty output: terminal node, mode 0, no open run and no bits.
	 */
	public static final EncoderState INITIAL = new EncoderState(BitNode.TERMINAL, 0, 0, 0);

	public final BitNode node;
	public final int mode;
	public final int charCount;
	public final int bitCount;
	public final int countBits;

	public EncoderState(BitNode node, int mode, int charCount, int bitCount) {
		this.node = node;
		this.mode = mode;
		this.charCount = charCount;
		this.bitCount = bitCount;
		this.countBits = charCountBits(charCount);
	}

	/**
	 * Run header size: 0 when empty, 10 up to 31 bytes, 20 up to 62, 21 beyond. For example, 40
	 * bytes gives 20.
	 */
	public static int charCountBits(int charCount) {
		return charCount > 62 ? 21 : charCount > 31 ? 20 : charCount > 0 ? 10 : 0;
	}

	/** Returns a new EncoderState with one more byte added to the current run.
	 * Modes 4 and 2 first latch back to mode 0. When the run reaches 2078
	 * bytes it is flushed.
	 */
	public EncoderState advanceChar(int ch) {
		BitNode newNode = node;
		int newMode = mode;
		int newBitCount = bitCount;

		if (newMode == 4 || newMode == 2) {
			// High 16 bits hold the code length and low 16 bits the code.
			int transition = TRANSITIONS[newMode][0];
			int bitCount = transition >> 16;
			newNode = newNode.appendValue(transition & 0xFFFF, bitCount);
			newBitCount += bitCount;
			newMode = 0;
		}

		int extraBits;
		// Each byte costs 8 bits plus any header growth. The 1st and 32nd bytes add 10 and the
		// 63rd adds 1.
		if (charCount == 0 || charCount == 31)
			extraBits = 18;
		else
			extraBits = charCount == 62 ? 9 : 8;
		final EncoderState newState = new EncoderState(
				newNode, newMode, charCount + 1, newBitCount + extraBits);
		// A full run is closed at once, and flush records its start as ch + 1 - 2078.
		return newState.charCount != 2078 ? newState : newState.flush(ch + 1);
	}

	/** Encode an ECI marker code after a shift to mode 4.  A negative
	 * code writes only a zero length.
	 */
	public EncoderState encodeEci(int eci) {
		// Mode is kept and the run counter resets to zero.
		BitNode newNode = shiftMode(4, 0).node;
		int extraBits;
		if (eci < 0) {
			newNode = newNode.appendValue(0, 3);
			extraBits = 3;
		} else {
			if (eci > 999999)
				throw new IllegalArgumentException("ECI code must be between 0 and 999999");
			// After a 3-bit length, each digit is written as digit minus 0x2E in 4 bits. For
			// example, 26 writes 2, then 4 and 8.
			byte[] eciString = Integer.toString(eci).getBytes(StandardCharsets.ISO_8859_1);
			newNode = newNode.appendValue(eciString.length, 3);
			for (byte ch : eciString)
				newNode = newNode.appendValue(ch - 0x2E, 4);
			extraBits = 3 + 4 * eciString.length;
		}
		return new EncoderState(newNode, mode, 0, bitCount + extraBits);
	}

	public EncoderState flush(int remaining) {
		if (charCount == 0) {
			return this;
		}
		// Bytes were already counted one by one, so bitCount stays unchanged.
		BitNode newNode = node.appendRun(remaining - charCount, charCount);
		return new EncoderState(newNode, mode, 0, bitCount);
	}

	public int getCharCount() {
		return charCount;
	}

	public int getBitCount() {
		return bitCount;
	}

	public int getMode() {
		return mode;
	}

	/** Returns true if this state, including the switch to the other state's
	 * mode, needs no more bits than the other state. */
	public boolean fitsWithin(EncoderState other) {
		// Charge the latch into the other state's mode, plus the header bits this state would
		// still owe for a different run length.
		int bitCount = this.bitCount + (TRANSITIONS[mode][other.getMode()] >> 16);
		if (charCount < other.charCount)
			bitCount += other.countBits - countBits;
		else if (charCount > other.charCount) {
			if (other.charCount > 0)
				bitCount += 10;
		}
		return bitCount <= other.bitCount;
	}

	public EncoderState switchMode(int newMode, int remaining) {
		int newBitCount = bitCount;
		BitNode newNode = node;
		if (newMode != mode) {
			int transition = TRANSITIONS[mode][newMode];
			int bitCount = transition >> 16;
			newNode = newNode.appendValue(transition & 0xFFFF, bitCount);
			newBitCount += bitCount;
		}
		// mode 2 uses 4-bit values, all others 5-bit
		int extraBits = newMode == 2 ? 4 : 5;
		newNode = newNode.appendValue(remaining, extraBits);
		return new EncoderState(newNode, newMode, 0, newBitCount + extraBits);
	}

	public EncoderState shiftMode(int newMode, int remaining) {
		BitNode newNode = node;
		// The shift code's width depends on the current mode. From mode 2 this adds 4 + 5 bits.
		int extraBits = mode == 2 ? 4 : 5;
		newNode = newNode.appendValue(SHIFT_CODES[mode][newMode], extraBits);
		newNode = newNode.appendValue(remaining, 5);
		return new EncoderState(newNode, mode, 0, bitCount + extraBits + 5);
	}

	@Override
	public String toString() {
		return String.format("%s bits=%d bytes=%d", MODE_NAMES[mode], bitCount, charCount);
	}

	public BitBuffer toBitArray(byte[] input) {
		List<BitNode> nodes = new ArrayList<>();
		EncoderState state = flush(input.length);
		// Nodes link newest to oldest, so they are collected here and emitted in reverse.
		for (BitNode node = state.node; node != null; node = node.getPrevious())
			nodes.add(node);
		BitBuffer bits = new BitBuffer();
		for (int i = nodes.size() - 1; i >= 0; i--) {
			nodes.get(i).appendTo(bits, input);
		}
		return bits;
	}

}
