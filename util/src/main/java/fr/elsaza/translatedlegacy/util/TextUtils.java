package fr.elsaza.translatedlegacy.util;

public class TextUtils
{
	// Returns 0 when the character is allowed, -1 for control characters, DEL and the section sign
	public static int isCharacterAllowed(int character)
	{
		// Negative values also return -1, since they fall below 32.
		return (character == 167) || (character < 32) || (character == 127) ? -1 : 0;
	}
}
