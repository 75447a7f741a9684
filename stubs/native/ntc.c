/* Stand-in for the product's native library "ntc" (not in the sources): the routine does nothing. */
#include <jni.h>

JNIEXPORT void JNICALL Java_jp_valdefen_libs_NtcIntentService_ntc(JNIEnv *env, jobject self)
{
}
