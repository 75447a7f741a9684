/* Stand-in for the product's native library "appconsts" (not in the sources): gives no licence key. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_jp_valdefen_wcat_AppConsts_getAppLicenseKey(JNIEnv *env, jclass cls)
{
	return NULL;
}
