/*
 * Stand-in for the StringCipher library, which no registry here serves. It decodes nothing: decrypt
 * gives back no plain text, so the package check that rests on it stays in force and refuses.
 */
package lib.security.crypto.cipher;

public class StringCipher {

    public void setKey(String key) {
    }

    public String decrypt(String cipherText) {
        return "";
    }
}
