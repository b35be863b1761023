/*
 * Tests the TLV validators by wrapping text or hex in an element under tag DF01 and expecting
 * validate either to return or to throw IllegalArgumentException. Length rules are strings, either
 * one exact value or min:max, and each validator counts its own unit: bytes for LengthValidator,
 * digits for the numeric kinds, characters for the text kinds. The failure wording checked here is
 * what callers receive, and ValidatorChain applies its members in the order they were added.
 */
package com.s.hn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.s.data.Bytes;
import com.s.tlv.TlvFactory;
import com.s.tlv.TlvObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class ValidatorsTest {

    /**
     * text uses UTF-8, so an ASCII character is one byte and é is two.
     */
    private static TlvObject text(String value) {
        return TlvFactory.createTlv(0xDF01, value.getBytes(StandardCharsets.UTF_8));
    }

    private static TlvObject hex(String value) {
        return TlvFactory.createTlv(0xDF01, Bytes.fromHex(value));
    }

    /**
     * Returns the thrown message so tests can check its wording. assertThrows fails the test if
     * validate returns normally.
     */
    private static String failure(Validator validator, TlvObject element) {
        return assertThrows(IllegalArgumentException.class, () -> validator.validate(element)).getMessage();
    }

    @Test
    public void lengthValidatorChecksByteLength() {
        // Both bounds of 2:4 are inclusive: 2 and 4 bytes pass, and 5 bytes fails with the full
        // message below.
        LengthValidator variable = new LengthValidator("2:4");
        variable.validate(text("AB"));
        variable.validate(hex("01020304"));
        assertEquals("Data configured for UNKNOWN is incorrect. Expected length of the data must be between 2 and 4 but received Length = 5",
                failure(variable, text("ABCDE")));
        // A single number means an exact length, so 2 bytes and 0 bytes both fail against 3.
        LengthValidator fixed = new LengthValidator("3");
        fixed.validate(text("ABC"));
        failure(fixed, text("AB"));
        failure(fixed, text(""));
        // The bounds are parsed in the constructor, so a non-number fails there with
        // NumberFormatException, not in validate.
        assertThrows(NumberFormatException.class, () -> new LengthValidator("x:4"));
    }

    @Test
    public void lengthMultipleValidatorChecksMultiples() {
        // 16 bytes is a multiple of 8, while 12 bytes is not.
        LengthMultipleValidator validator = new LengthMultipleValidator(8);
        validator.validate(hex("00112233445566778899AABBCCDDEEFF"));
        assertTrue(failure(validator, hex("001122334455667788990011")).endsWith("multiple of 8"));
    }

    @Test
    public void numericValidatorChecksDigitsAndPadding() {
        // Three bytes hold six nibbles, so a fixed length of 5 digits passes only if one pad
        // nibble is allowed. A nibble A is rejected as not numeric.
        NumericValidator oddFixed = new NumericValidator("5");
        oddFixed.validate(hex("012345"));
        assertTrue(failure(oddFixed, hex("01234A")).endsWith("only numeric characters"));
        // Twelve nibbles count as 12 digits even with leading zeros, which fits 1:12. Six digits
        // exceed 1:4.
        new NumericValidator("1:12").validate(hex("000000001000"));
        failure(new NumericValidator("1:4"), hex("123456"));
    }

    @Test
    public void compressedNumericValidatorDropsFPadding() {
        // Trailing F nibbles are padding and are not counted: 1234FF holds 4 digits and 541333FF
        // holds 6, both within 1:6. An A, an F before a digit, or 8 digits fail.
        CompressedNumericValidator validator = new CompressedNumericValidator("1:6");
        validator.validate(hex("1234FF"));
        validator.validate(hex("541333FF"));
        assertTrue(failure(validator, hex("12A4FF")).endsWith("only compressed numeric characters"));
        failure(validator, hex("12F4FF"));
        failure(validator, hex("12345678"));
    }

    @Test
    public void alphabeticValidatorChecksLetters() {
        // 0:10 lets the empty value pass. A space or digit fails the letter check, and 11 letters
        // fail the length.
        AlphabeticValidator validator = new AlphabeticValidator("0:10");
        validator.validate(text("Visa"));
        validator.validate(text(""));
        assertTrue(failure(validator, text("Visa 1")).endsWith("only alphabetic characters"));
        failure(validator, text("Mastercards"));
    }

    @Test
    public void alphanumericValidatorChecksLettersAndDigits() {
        // Letters and digits pass, a hyphen fails, and the empty value fails against a minimum of
        // 1.
        AlphanumericValidator validator = new AlphanumericValidator("1:8");
        validator.validate(text("Ab12"));
        assertTrue(failure(validator, text("Ab-1")).endsWith("only alphanumeric characters"));
        failure(validator, text(""));
    }

    @Test
    public void alphanumericSpecialValidatorRejectsHighBytesAndEmpty() {
        // Spaces, hyphens and ! count as special characters. The UTF-8 bytes of é fail, 17
        // characters exceed 16, and an empty value gets its own message rather than a length one.
        AlphanumericSpecialValidator validator = new AlphanumericSpecialValidator("1:16");
        validator.validate(text("VISA CREDIT-01!"));
        assertTrue(failure(validator, text("Caf\u00e9")).endsWith("only alphanumeric and special characters"));
        failure(validator, text("ABCDEFGHIJKLMNOPQ"));
        assertTrue(failure(validator, text("")).endsWith("should not be empty."));
    }

    @Test
    public void enclosingTemplateValidatorChecksTheParent() {
        // The check reads the element's parent: a 0x5A element under a 0x70 template passes, an
        // element with no parent passes too, and a 0x61 parent fails.
        EnclosingTemplateValidator validator = new EnclosingTemplateValidator(Arrays.asList(0x70, 0x77));
        validator.validate(TlvFactory.createTlv(0x5A, Bytes.fromHex("1234"), TlvFactory.createEmpty(0x70)));
        validator.validate(text("no parent"));
        assertEquals("Incorrect Enclosing Parent Template",
                failure(validator, TlvFactory.createTlv(0x5A, Bytes.fromHex("1234"), TlvFactory.createEmpty(0x61))));
    }

    @Test
    public void chainRunsInOrderAndStopsAtTheFirstFailure() {
        // Length 4 counts bytes and numeric 8 counts digits, so four packed bytes satisfy both.
        // For 3 bytes both checks could fail, and the length message shows the chain stopped at
        // the first failure.
        ValidatorChain chain = new ValidatorChain()
                .add(new LengthValidator("4"))
                .add(new NumericValidator("8"));
        chain.validate(hex("20261231"));
        assertTrue(failure(chain, hex("2026123A")).endsWith("only numeric characters"));
        assertTrue(failure(chain, hex("202612")).contains("Expected length"));
    }
}
