/*
 * Stand-in for the Cocos2d-x JS engine's native library (libcocos2djs). The game's JS isn't part
 * of this project: evalJS hands each script to android.util.Log under the tag "cocos2djs".
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_dravetia_match3_Match3_evalJS(JNIEnv *env, jclass clazz, jstring script) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    if (log == NULL) {
        return -1;
    }
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    if (info == NULL) {
        return -1;
    }
    jstring tag = (*env)->NewStringUTF(env, "cocos2djs");
    (*env)->CallStaticIntMethod(env, log, info, tag, script);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_dravetia_match3_Match3_nativeCheckLib(JNIEnv *env, jclass clazz) {
    return 0;
}
