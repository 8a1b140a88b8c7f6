/*
 * Stand-in for the game's native library (the C++ game is not part of this project): it implements
 * JavaCallCpp.JtcFeeBack and prints the flag that it receives, 1 paid, 0 not.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_valtetia_snake_egame_JavaCallCpp_JtcFeeBack(JNIEnv *env, jclass cls, jint flag)
{
	fprintf(stderr, "JtcFeeBack received %d\n", (int) flag);
	fflush(stderr);
}
