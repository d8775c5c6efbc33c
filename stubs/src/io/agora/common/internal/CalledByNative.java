// Stand-in for the Agora SDKs' CalledByNative marker (io.agora.common.internal; the RTM 2 SDK is not
// served here): marks members that the SDK's native layer calls.
package io.agora.common.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface CalledByNative {}
