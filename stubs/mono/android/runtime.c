/*
 * Stand-in for the Xamarin.Android runtime, the host that loads the managed code and can't be had
 * here: its native side. Runtime.register binds each peer's native to the trampoline for its
 * signature's shape; the trampoline boxes the arguments and calls Runtime.dispatch, which runs the
 * managed method. An exception thrown there stays pending and reaches the native's Java caller.
 */
#include <jni.h>
#include <stdarg.h>
#include <string.h>

static jclass runtime;
static jmethodID dispatch, dispatchBoolean;

static jobjectArray box (JNIEnv *env, int count, ...)
{
	jobjectArray args = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	va_list ap;
	va_start (ap, count);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, args, i, va_arg (ap, jobject));
	va_end (ap);
	return args;
}

static jobject boxInt (JNIEnv *env, jint value)
{
	jclass integer = (*env)->FindClass (env, "java/lang/Integer");
	return (*env)->CallStaticObjectMethod (env, integer, (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;"), value);
}

static void v (JNIEnv *env, jobject self)
{
	(*env)->CallStaticObjectMethod (env, runtime, dispatch, self, box (env, 0));
}

static void vL (JNIEnv *env, jobject self, jobject a)
{
	(*env)->CallStaticObjectMethod (env, runtime, dispatch, self, box (env, 1, a));
}

static void vLL (JNIEnv *env, jobject self, jobject a, jobject b)
{
	(*env)->CallStaticObjectMethod (env, runtime, dispatch, self, box (env, 2, a, b));
}

static void vIIL (JNIEnv *env, jobject self, jint a, jint b, jobject c)
{
	(*env)->CallStaticObjectMethod (env, runtime, dispatch, self, box (env, 3, boxInt (env, a), boxInt (env, b), c));
}

static jboolean zLL (JNIEnv *env, jobject self, jobject a, jobject b)
{
	return (*env)->CallStaticBooleanMethod (env, runtime, dispatchBoolean, self, box (env, 2, a, b));
}

static jboolean zLLLL (JNIEnv *env, jobject self, jobject a, jobject b, jobject c, jobject d)
{
	return (*env)->CallStaticBooleanMethod (env, runtime, dispatchBoolean, self, box (env, 4, a, b, c, d));
}

static const struct { const char *shape; void *trampoline; } trampolines [] = {
	{ "()V", v }, { "(L)V", vL }, { "(LL)V", vLL }, { "(IIL)V", vIIL }, { "(LL)Z", zLL }, { "(LLLL)Z", zLLLL },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtimeClass, jclass type, jstring name, jstring signature, jstring shape)
{
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, runtimeClass);
		dispatch = (*env)->GetStaticMethodID (env, runtime, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
		dispatchBoolean = (*env)->GetStaticMethodID (env, runtime, "dispatchBoolean", "(Ljava/lang/Object;[Ljava/lang/Object;)Z");
	}
	const char *shapeChars = (*env)->GetStringUTFChars (env, shape, NULL);
	JNINativeMethod method = { (char *) (*env)->GetStringUTFChars (env, name, NULL), (char *) (*env)->GetStringUTFChars (env, signature, NULL), NULL };
	for (size_t i = 0; i < sizeof trampolines / sizeof *trampolines; i++)
		if (!strcmp (shapeChars, trampolines [i].shape))
			method.fnPtr = trampolines [i].trampoline;
	if (method.fnPtr)
		(*env)->RegisterNatives (env, type, &method, 1);
	else
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/IllegalArgumentException"), method.signature);
	(*env)->ReleaseStringUTFChars (env, shape, shapeChars);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}
