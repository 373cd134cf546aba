/*
 * Collects unrelated helpers on one class: create builds one of two dependency components from a
 * DependencyContainer by factoryId, and the reader and writer factories feed toJsonString, which
 * writes a value into an in-memory byte buffer and returns it as a string. The companion object
 * holds static helpers that share no state. They pack two floats into a Long and scale such packed
 * sizes, copy value parameters and walk descriptor scopes, report uncaught coroutine exceptions to
 * registered handlers and then the thread handler, build a Graph API staging-resource upload
 * request, inherit an editor hint from a parent view, and lowercase ASCII.
 */
package compat

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import builtins.BuiltInTypeChecks

import checks.PreconditionErrors

import com.facebook.internal.I_2
import com.google.android.gms.internal.firebase_ml.B4_2
import com.google.android.gms.internal.firebase_ml.C0_2
import com.google.android.gms.internal.firebase_ml.E4_2
import com.google.android.gms.internal.firebase_ml.F0_2
import com.google.android.gms.internal.firebase_ml.O0_2
import com.google.android.gms.internal.firebase_ml.i5_2

import components.DependencyContainer
import components.InstanceFactory

import coroutines.DeferredValue

import descriptors.Callable
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.Classifier
import descriptors.Declaration
import descriptors.PackageFragment
import descriptors.ValueParameter

import descriptorutils.DescriptorKindChecks

import errors.ThrowableUtils

import fbsdk.AccessCredentials
import fbsdk.GraphApiRequest
import fbsdk.RequestMethod
import fbsdk.SdkException

import geometry.MidpointScalarMultiplier

import handlers.DiagnosticContextException
import handlers.ExceptionHandlers

import impl.ModuleImpl
import impl.ValueParameterImpl

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset

import jvmscopes.StaticClassScope

import kotlin.coroutines.CoroutineContext

import lookup.LookupLocation

import names.FqName

import paired.PairedDependency
import paired.PairedDependencyComponent

import resolve.DescriptorModules

import scale.ScaleFactors

import scopes.AbstractScope

import shared.PrimaryDependency
import shared.SecondaryDependency

import single.SingleDependencyComponent

import sizes.SizeFunctions

import types.KotlinType

import widget.HintProvider

/**
 * factoryId is fixed at construction and is read only by create to choose which component to
 * build.
 */
open class ServiceRegistrar(@JvmField val factoryId: Int) : InstanceFactory, i5_2 {
    override fun create(container: DependencyContainer): Any =
        when (factoryId) {
            // Only 0 builds the single-dependency component; every other value, negatives
            // included, builds the paired component from two container lookups.
            0 -> SingleDependencyComponent(container.get(PrimaryDependency::class.java))
            else -> PairedDependencyComponent(
                container.get(PairedDependency::class.java),
                container.get(SecondaryDependency::class.java)
            )
        }

    open fun createUtf8Writer(stream: OutputStream, charset: Charset): C0_2 =
        C0_2(E4_2(OutputStreamWriter(stream, charset)))

    open fun createUtf8Reader(stream: InputStream): F0_2 =
        F0_2(this, B4_2(InputStreamReader(stream, O0_2.a)))

    /**
     * A null charset falls back to createUtf8Reader, so passing no charset builds the same reader
     * as the stream-only overload.
     */
    open fun createReader(stream: InputStream, charset: Charset?): F0_2 =
        if (charset == null) createUtf8Reader(stream)
        else F0_2(this, B4_2(InputStreamReader(stream, charset)))

    @Throws(IOException::class)
    open fun toJsonString(value: Any?, pretty: Boolean): String {
        // The value is written into this in-memory buffer, which is decoded as UTF-8 once writing
        // is done.
        val byteArrayOutputStream = ByteArrayOutputStream()
        val writer = createUtf8Writer(byteArrayOutputStream, O0_2.a)
        val b4 = writer.a
        // Pretty output only sets two string fields on the wrapped writer, one to two spaces and
        // one to a colon followed by a space; otherwise the writer keeps its own values.
        if (pretty) {
            b4.B = "  "
            b4.C = ": "
        }
        writer.b(value, false)
        // Flushing before the buffer is read pushes characters still held by the
        // OutputStreamWriter chain into the byte array; without it the returned string could be
        // cut short.
        b4.flush()
        return byteArrayOutputStream.toString("UTF-8")
    }

    companion object {
        @JvmStatic
        fun createList(): DeferredValue<Any?> = DeferredValue<Any?>(true).apply { attachParent(null) }

        /**
         * The receiver's raw bits go in the high 32 bits and other's in the low 32. The mask stops
         * sign extension of a negative bit pattern such as -2.0f from filling the high half. For
         * example, 1.0f.packFloatPair(2.0f) gives 0x3F800000_40000000.
         */
        @JvmStatic
        fun Float.packFloatPair(other: Float): Long =
            (toRawBits().toLong() shl 32) or (other.toRawBits().toLong() and 4294967295L)

        /** Copies the old value parameters onto [newOwner], taking the new types from this list. */
        @JvmStatic
        fun ArrayList<KotlinType>.copyValueParameters(
            oldValueParameters: Collection<ValueParameter>,
            newOwner: Callable,
        ): ArrayList<ValueParameterImpl> {
            // zip stops at the shorter list, so surplus types or old parameters are dropped
            // without error; three types with two old parameters yield two copies.
            val pairs = zip(oldValueParameters)
            val result = ArrayList<ValueParameterImpl>(pairs.size)
            for ((newValueParameter, oldValueParameter) in pairs) {
                // Each copy keeps the old parameter's index, annotations, name, flags and source,
                // and takes only its type from this list. A vararg element type is recomputed from
                // the new type through the built-ins of newOwner's module rather than copied.
                result.add(
                    ValueParameterImpl(
                        newOwner,
                        null,
                        oldValueParameter.getIndex(),
                        oldValueParameter.getAnnotations(),
                        oldValueParameter.getName(),
                        newValueParameter,
                        oldValueParameter.declaresDefaultValue(),
                        oldValueParameter.isCrossinline(),
                        oldValueParameter.isNoinline(),
                        if (oldValueParameter.getVarargElementType() != null)
                            DescriptorModules.moduleOf(newOwner).getBuiltIns().getArrayElementType(newValueParameter)
                        else null,
                        oldValueParameter.getSource(),
                    )
                )
            }
            return result
        }

        /**
         * Returns the static scope of the first class or enum class among the supertypes,
         * searching further up the hierarchy when that class has none.
         */
        @JvmStatic
        fun ClassDescriptor.findEnclosingPackageScope(): StaticClassScope? {
            var enclosingClass: ClassDescriptor? = null
            for (supertype in getDefaultType().getConstructor().getSupertypes()) {
                // Any is skipped, and the kind check below passes over interfaces and other kinds,
                // so only the first CLASS or ENUM_CLASS supertype is chosen.
                if (BuiltInTypeChecks.isAnyType(supertype)) continue
                val classifier = supertype.getConstructor().getDeclarationDescriptor()
                if (DescriptorKindChecks.isKindOf(classifier, ClassKind.CLASS) ||
                    DescriptorKindChecks.isKindOf(classifier, ClassKind.ENUM_CLASS)
                ) {
                    enclosingClass = classifier as ClassDescriptor
                    break
                }
            }
            if (enclosingClass == null) return null

            // A static scope of any other type does not count, and the search moves on to that
            // class's own supertypes; it ends with null at a class that has no class supertype.
            val packageScope = enclosingClass.getStaticScope() as? StaticClassScope

            return packageScope ?: enclosingClass.findEnclosingPackageScope()
        }

        /** Returns the classifier placed directly in a package fragment that contains this declaration. */
        @JvmStatic
        fun Declaration.findNearestClassOwner(): Classifier? {
            val container = getContainingDeclaration()
            // Package fragments and declarations without a container have no class owner.
            if (container == null || this is PackageFragment) return null
            // The walk climbs until the container sits in a package fragment. For function f in
            // class B nested in class A in package p, B's container A is not a fragment, so the
            // walk repeats from B and returns A.
            return if (container.getContainingDeclaration() !is PackageFragment) container.findNearestClassOwner()
            else container as? Classifier
        }

        @JvmStatic
        fun handleUncaughtCoroutineException(exception: Throwable, context: CoroutineContext) {
            // Every registered handler is called in turn, and one that throws does not stop the
            // rest.
            for (handler in ExceptionHandlers.handlers) {
                try {
                    handler.handleException(exception, context)
                } catch (handlerException: Throwable) {
                    // A handler that rethrows the same exception reports it unchanged; any other
                    // failure is wrapped, with the original attached as suppressed so neither is
                    // lost.
                    val reported = if (exception === handlerException) {
                        exception
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", handlerException)
                            .also { ThrowableUtils.addSuppressed(it, exception) }
                    }
                    val thread = Thread.currentThread()
                    // Each handler failure goes straight to the current thread's
                    // uncaught-exception handler while the loop continues.
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            try {
                // The coroutine context is attached as a suppressed diagnostic; a failure to
                // attach it is ignored so that the final report below still happens.
                ThrowableUtils.addSuppressed(exception, DiagnosticContextException(context))
            } catch (ignored: Throwable) {
            }
            val thread = Thread.currentThread()
            // The original exception reaches the thread's handler after all registered handlers
            // have run, whether they succeeded or failed.
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun newStagingResourceUploadRequest(
            accessToken: AccessCredentials?,
            uri: Uri,
            callback: I_2?,
        ): GraphApiRequest {
            val path = uri.path
            // The scheme test ignores case, so FILE and file URIs are treated alike.
            val isFile = "file".equals(uri.scheme, ignoreCase = true)
            val method = RequestMethod.POST
            // ParcelFileDescriptor.open throws FileNotFoundException when the file cannot be
            // opened. A file URI with a null path falls through to the content check below and
            // throws SdkException.
            if (isFile && path != null) {
                val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                val resource = GraphApiRequest.ParcelableResource(descriptor)
                val bundle = Bundle(1)
                bundle.putParcelable("file", resource)
                return GraphApiRequest(accessToken, "me/staging_resources", bundle, method, callback, 32)
            }
            if (!"content".equals(uri.scheme, ignoreCase = true)) {
                throw SdkException("The image Uri must be either a file:// or content:// Uri")
            }
            // Content URIs are wrapped as the Uri itself rather than an opened descriptor; both
            // branches POST the resource under the key file to me/staging_resources.
            val resource = GraphApiRequest.ParcelableResource(uri)
            val bundle = Bundle(1)
            bundle.putParcelable("file", resource)
            return GraphApiRequest(accessToken, "me/staging_resources", bundle, method, callback, 32)
        }

        /** Takes the hint for the editor from the nearest parent view that provides one. */
        @JvmStatic
        fun fillHintFromParent(connection: InputConnection?, info: EditorInfo, view: View) {
            // Nothing happens when there is no connection or the editor already has a hint, so an
            // existing hint is never overwritten.
            if (connection != null && info.hintText == null) {
                var parent = view.parent
                // The walk stops at the first parent that is not a View, such as the root of the
                // hierarchy, and leaves the hint null if no HintProvider was found.
                while (parent is View) {
                    if (parent is HintProvider) {
                        info.hintText = parent.getHint()
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        /**
         * The short name is looked up in the parent package first; failing that, the parent is
         * resolved as a class and searched for an inner class. For a.b.C.D, D is sought in package
         * a.b.C, then C in package a.b and D among C's inner classes. The root name ends the
         * recursion with null, and the member scope must be an AbstractScope or the cast throws.
         */
        @JvmStatic
        fun ModuleImpl.resolveClassByFqName(fqName: FqName): ClassDescriptor? =
            if (fqName.isRoot()) null
            else
                (getPackage(fqName.parent()).getMemberScope() as AbstractScope)
                    .findClassifier(fqName.shortName(), LookupLocation.FROM_BUILTINS) as? ClassDescriptor
                    ?: resolveClassByFqName(fqName.parent())?.getInnerClassesScope()?.findClassifier(
                        fqName.shortName(),
                        LookupLocation.FROM_BUILTINS
                    ) as? ClassDescriptor

        /**
         * These two helpers never return normally; each throws its exception with the given
         * message.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        /** Multiplies this packed size by the packed [scaleFactor]. */
        @JvmStatic
        fun Long.multiplyScaleFactor(scaleFactor: Long): Long {
            val width = SizeFunctions.getWidth(this)
            val unspecified = ScaleFactors.unspecified
            // An unspecified factor is rejected through PreconditionErrors.throwIllegalState
            // before its bits are read.
            if (scaleFactor == unspecified) {
                PreconditionErrors.throwIllegalState("ScaleFactor is unspecified")
            }
            // The high 32 bits of scaleFactor scale the width and the low 32 the height, the
            // layout packFloatPair produces; a 100 by 40 size times 2.0f.packFloatPair(0.5f) gives
            // 200 by 20.
            val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
            val height = SizeFunctions.getHeight(this)
            if (scaleFactor == unspecified) {
                PreconditionErrors.throwIllegalState("ScaleFactor is unspecified")
            }
            return MidpointScalarMultiplier.pack(
                scaledWidth,
                Float.fromBits((scaleFactor and 4294967295L).toInt()) * height,
            )
        }

        @JvmStatic
        fun String.toLowerAscii(): String {
            // A string with no uppercase ASCII letter is returned as the same instance without
            // copying.
            for (i in 0 until length) { // Some uppercase?
                if (this[i] !in 'A'..'Z') continue
                // On the first hit the whole string is rebuilt from index 0 and returned, so the
                // outer loop stops there. Adding 32 maps 'A' (65) to 'a' (97), letters outside A
                // to Z such as accented ones are kept, and "abC" becomes "abc".
                return buildString(length) {
                    for (j in 0 until length) {
                        val b = get(j) // Lowercase any ASCII uppercase letter.
                        append(if (b !in 'A'..'Z') b else b + 32)
                    }
                }
            }
            return this
        }
    }
}
