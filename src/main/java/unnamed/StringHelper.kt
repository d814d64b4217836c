/*
 * Gathers small string-building, concatenation, decoding and arithmetic helpers as top-level
 * functions, plus a StringHelper object that exposes the same operations as static methods for
 * Java callers. Many helpers pass encoded text through StringDecryptor.decrypt: some append the
 * decoded text to a builder, while others decode it and discard the result, returning only a
 * builder, the current time or nothing. Builder helpers change the StringBuilder they receive, and
 * where they return a String it is the whole builder content, including anything the builder held
 * before. The file-level suppression allows access to Kotlin internals such as Ref, InlineMarker,
 * and ArrayDeque's head and positiveMod.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.asm.MethodWriter
import com.alibaba.fastjson.parser.JSONLexerBase
import com.alibaba.fastjson.parser.JSONScanner
import com.google.protobuf.DescriptorProtos
import com.igexin.c.a.c.a_2
import com.meizu.cloud.pushinternal.DebugLogger
import com.quavafen.callshow.StringDecryptor
import com.umeng.commonsdk.debug.UMLogUtils
import com.obraren.toolmodularui.bean.ModularInner

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlinx.coroutines.channels.cancelConsumed

import org.json.JSONObject

/**
 * Decodes both strings and discards the results; the only return value is
 * System.currentTimeMillis(), read after both decodes.
 */
fun String.checkAndGetTime(keyB64: String): Long {
    StringDecryptor.decrypt(this)
    StringDecryptor.decrypt(keyB64)
    return System.currentTimeMillis()
}

/**
 * Appends the Boolean as "true" or "false", then the decoded text, changing this builder in place.
 */
fun StringBuilder.appendBooleanAndDecoded(value: Boolean, encoded: String) {
    append(value)
    append(StringDecryptor.decrypt(encoded))
}

fun String.appendTwoAndToString(second: String): String {
    // A new builder is seeded with this string, so the receiver is left unchanged.
    return StringBuilder(this).append(second).toString()
}

/**
 * The appended part comes from Uri.toString().
 */
fun String.concatUri(uri: Uri): String {
    return this + uri
}

fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> {
    // Rethrows the failure carried by a coroutine result.
    if (result is Result.Failure) throw result.exception
    // Returns an empty ObjectRef whose element is null; result is only checked for failure and is
    // never stored.
    return Ref.ObjectRef()
}

@OptIn(ExperimentalUnsignedTypes::class)
fun invokeWithUShortAt(values: ShortArray, index: Int, function: (UShort) -> Any?): Any? {
    // asUShortArray is a view over the same storage, so a short of -1 is passed as 65535; an index
    // out of range throws ArrayIndexOutOfBoundsException.
    return function(values.asUShortArray()[index])
}

fun String.concatFourStrings(second: String, third: String, fourth: String): String {
    return this + second + third + fourth
}

fun divideAndOffsetInt(value: Int, origin: Int, divisor: Int, base: Int): Int {
    // Integer division truncates toward zero: value 17, origin 2, divisor 4 and base 10 give 15 /
    // 4 + 10 = 13; a divisor of 0 throws ArithmeticException.
    return (value - origin) / divisor + base
}

/**
 * The decoded text is discarded; the returned builder is always new and empty.
 */
fun newBuilderChecked(encoded: String): StringBuilder {
    StringDecryptor.decrypt(encoded)
    return StringBuilder()
}

fun StringBuilder.appendTwoToString(first: String, second: String): String {
    append(first)
    append(second)
    return toString()
}

// Finally block of an inlined channel consumption, wrapped in inline markers.
fun consumeFinally(startMarker: Int, channel: kotlinx.coroutines.channels.ReceiveChannel<*>, cause: Throwable?, endMarker: Int) {
    InlineMarker.finallyStart(startMarker)
    // Cancels the channel and passes cause along, as consuming a channel does when the consumer
    // finishes or fails.
    channel.cancelConsumed(cause)
    InlineMarker.finallyEnd(endMarker)
}

/**
 * The end index counts back from the end: for "abcdef", start 1 and endOffset -2 give substring(1,
 * 4) = "bcd"; a positive endOffset, or a start past the end, throws
 * StringIndexOutOfBoundsException.
 */
fun String.substringFromOffset(endOffset: Int, start: Int): String {
    return substring(start, length + endOffset)
}

/**
 * Appends the exception's toString(), which is its class name, followed by its message when there
 * is one.
 */
fun appendExceptionString(e: Exception, builder: StringBuilder): String {
    builder.append(e.toString())
    return builder.toString()
}

/**
 * Duplicates collapse, so the set grows by zero to four elements.
 */
fun HashSet<String>.addFourStrings(a: String, b: String, c: String, d: String) {
    add(a)
    add(b)
    add(c)
    add(d)
}

/**
 * Returns the builder rather than a String, so callers can keep appending.
 */
fun String.buildStringWithLong(value: Long, suffix: String): StringBuilder {
    return StringBuilder().append(this).append(value).append(suffix)
}

fun StringBuilder.appendThreeToString(a: String, b: String, c: String): String {
    append(a)
    append(b)
    append(c)
    return toString()
}

/**
 * Appends the decimal form of value, then the decoded text.
 */
fun StringBuilder.appendIntAndDecoded(value: Int, encoded: String) {
    append(value)
    append(StringDecryptor.decrypt(encoded))
}

fun newIntRef(result: Any?): Ref.IntRef {
    // Rethrows the failure carried by a coroutine result.
    if (result is Result.Failure) throw result.exception
    // Returns a fresh IntRef whose element is 0; result is only checked for failure.
    return Ref.IntRef()
}

fun String.concatObject(value: Any?): String {
    // A null value is appended as "null".
    return this + value
}

fun scaleAndOffset(value: Float, origin: Float, scale: Float, base: Float): Float {
    // Maps value linearly: value 5, origin 1, scale 2 and base 10 give (5 - 1) * 2 + 10 = 18.
    return (value - origin) * scale + base
}

fun String.putDecodedAndReturn(map: HashMap<String, String>, key: String, encodedResult: String): String {
    // Stores the decoded receiver under key, replacing any earlier entry, and returns the
    // separately decoded encodedResult.
    map[key] = StringDecryptor.decrypt(this)
    return StringDecryptor.decrypt(encodedResult)
}

fun String.checkFourStrings(a: String, b: String, c: String) {
    // All four decode results are discarded, and the function returns nothing.
    StringDecryptor.decrypt(this)
    StringDecryptor.decrypt(a)
    StringDecryptor.decrypt(b)
    StringDecryptor.decrypt(c)
}

fun String.buildStringWithInt(value: Int, suffix: String): StringBuilder {
    return StringBuilder().append(this).append(value).append(suffix)
}

fun StringBuilder.appendStringCharString(prefix: String, ch: Char, suffix: String) {
    append(prefix)
    append(ch)
    append(suffix)
}

fun String.concatFile(file: File): String {
    return this + file
}

fun StringBuilder.appendBoolCharToString(flag: Boolean, ch: Char): String {
    append(flag)
    append(ch)
    return toString()
}

/**
 * getAndIncrement appends the value from before the increment, so a counter at 7 appends "7" and
 * is left at 8; concurrent callers each get a distinct number.
 */
fun appendAndIncrement(counter: AtomicInteger, builder: StringBuilder): String {
    builder.append(counter.getAndIncrement())
    return builder.toString()
}

fun logHexMessage(value: Int, builder: StringBuilder, tag: String) {
    // Hex output is unsigned and lower case: -1 appends "ffffffff" and 255 appends "ff". The whole
    // builder text is passed with the tag to c.d.
    builder.append(Integer.toHexString(value))
    com.kwad.sdk.core.e.c.d(tag, builder.toString())
}

fun putAndCreateList(
    key: Int,
    map: HashMap<Int, ArrayList<String>>,
    list: ArrayList<String>,
    capacity: Int,
    first: String
): ArrayList<String> {
    // Stores the current list under key, replacing any list already there, and returns a new list
    // that already holds first.
    map[key] = list
    val next = ArrayList<String>(capacity)
    next.add(first)
    return next
}

// Checks both arguments against null with the given parameter names.
fun checkedSequenceIterator(
    sequence: Sequence<*>?,
    sequenceName: String,
    function: Function1<*, *>?,
    functionName: String
): Iterator<*> {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    // The !! does not throw here, because the check above has already rejected a null sequence.
    return sequence!!.iterator()
}

fun String.concatStringIntString(value: Int, suffix: String): String {
    return this + value + suffix
}

fun Class<*>.appendClassName(builder: StringBuilder): String {
    // Appends Class.getName(), such as java.lang.String, without the "class " prefix that toString
    // adds.
    builder.append(name)
    return builder.toString()
}

fun String.buildThreeStringsBuilder(second: String, third: String): StringBuilder {
    return StringBuilder(this).append(second).append(third)
}

fun addToUInt(value: UInt?, delta: Int): UInt {
    // Unsigned addition wraps: 4294967295u plus 1 gives 0u. A delta of -1 becomes 4294967295u,
    // which works as subtraction modulo 2^32. A null value throws NullPointerException.
    return value!! + delta.toUInt()
}

// Checks both arguments against null with the given parameter names.
fun checkedIterableIterator(
    iterable: Iterable<*>?,
    iterableName: String,
    function: Function1<*, *>?,
    functionName: String
): Iterator<*> {
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(function, functionName)
    // As with the sequence version, the !! does not throw once the check has rejected a null
    // iterable.
    return iterable!!.iterator()
}

fun StringBuilder.appendStringTwoChars(s: String, firstChar: Char, secondChar: Char): String {
    append(s)
    append(firstChar)
    append(secondChar)
    return toString()
}

fun String.logConcatException(e: Exception) {
    // The message is built but not used.
    @Suppress("UNUSED_VARIABLE")
    val message = this + e
}

fun String.newBuilderWithString(): StringBuilder {
    return StringBuilder().append(this)
}

fun String.concatTwoStrings(second: String): String {
    return this + second
}

fun String.hashScaled(base: Int, multiplier: Int): Int {
    // Int arithmetic overflows silently: a hashCode of 2147483647 with base 1 wraps to -2147483648
    // before the multiplication.
    return (hashCode() + base) * multiplier
}

fun String.concatThreeStrings(second: String, third: String): String {
    return this + second + third
}

@OptIn(ExperimentalUnsignedTypes::class)
fun invokeWithUIntAt(values: IntArray, index: Int, function: (UInt) -> Any?): Any? {
    // A negative Int is read as its unsigned value, so -1 is passed as 4294967295.
    return function(values.asUIntArray()[index])
}

fun appendDecodedAndToString(encoded: String, builder: StringBuilder): String {
    builder.append(StringDecryptor.decrypt(encoded))
    return builder.toString()
}

@OptIn(ExperimentalUnsignedTypes::class)
fun invokeWithUByteAt(values: ByteArray, index: Int, function: (UByte) -> Any?): Any? {
    // Bytes are read unsigned, so -128 is passed as 128.
    return function(values.asUByteArray()[index])
}

fun resolveBaiduInternal(key: String): Any? {
    // Chains three calls on the SDK's internal class c, starting with the key, and returns the
    // last result unchanged.
    return com.baidu.mobads.sdk.internal.c.a().a(key).a()
}

fun String.appendThreeAndToString(second: String, third: String): String {
    return StringBuilder(this).append(second).append(third).toString()
}

fun descriptorMessageType(index: Int): Any? {
    // Indexes the message types of the descriptor.proto file descriptor in declaration order; an
    // index out of range throws IndexOutOfBoundsException.
    return DescriptorProtos.getDescriptor().messageTypes[index]
}

fun multiplyAddMultiply(value: Int, factor: Int, offset: Int, multiplier: Int): Int {
    // Value 3, factor 4, offset 1 and multiplier 2 give (12 + 1) * 2 = 26; overflow wraps.
    return (value * factor + offset) * multiplier
}

fun String.buildTwoStringsWithNewBuilder(second: String): StringBuilder {
    return StringBuilder(this).append(second)
}

fun logVivoExceptionMessage(e: Exception, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    // A null message is appended as "null", and then the whole builder text is passed with the tag
    // to p.a.
    com.vivo.push.util.p.a(tag, builder.toString())
}

fun String.appendIntAndToString(value: Int): String {
    return StringBuilder(this).append(value).toString()
}

fun optIntWithDefault(defaultText: String, json: JSONObject, key: String): Int {
    // The default is parsed on every call, even when key is present, so a non-numeric defaultText
    // throws NumberFormatException whatever the JSON holds.
    return json.optInt(key, defaultText.toInt())
}

fun buildTwoStrings(a: String, b: String): StringBuilder {
    return StringBuilder().append(a).append(b)
}

fun newBuilderWithInt(value: Int): StringBuilder {
    return StringBuilder().append(value)
}

fun visitMethodInsnAndNewBuilder(
    writer: MethodWriter,
    opcode: Int,
    owner: String,
    name: String,
    descriptor: String
): StringBuilder {
    // Emits one method-call instruction into writer, then returns a new, unrelated builder.
    writer.visitMethodInsn(opcode, owner, name, descriptor)
    return StringBuilder()
}

/**
 * Any earlier value under key is replaced. The returned list is the same instance that is now
 * stored, so adding to it fills the map entry.
 */
fun LinkedHashMap<Any?, Any?>.putNewList(key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    put(key, list)
    return list
}

fun String.concatMixed(num: Int, second: String, extra: Int): String {
    return this + num + second + extra
}

fun addColor(array: TypedArray, index: Int, defaultColor: Int, list: ArrayList<Int>) {
    // getColor returns defaultColor when the attribute at index is not defined.
    list.add(array.getColor(index, defaultColor))
}

fun invokeWithPair(index: Int, inner: ModularInner, function: (Pair<ModularInner, Int>) -> Any?) {
    // The pair is built as (inner, index), and the function's result is discarded.
    function(inner to index)
}

fun StringBuilder.appendFour(a: String, b: String, c: String, d: String) {
    append(a)
    append(b)
    append(c)
    append(d)
}

fun StringBuilder.appendIntCharToString(first: Int, second: Char): String {
    append(first)
    append(second)
    return toString()
}

/**
 * Reads the Boolean flag from the packed flag bits; the non-null check reports message if the
 * field yields null.
 */
fun getFlagChecked(field: Flags.BooleanFlagField, flags: Int, message: String): Boolean {
    val value = field.get(flags)
    Intrinsics.checkNotNullExpressionValue(value, message)
    return value
}

fun buildStringWithContext(context: Context): StringBuilder {
    // Calls a_2.a with context for its effect only; the returned builder is new and empty.
    a_2.a(context)
    return StringBuilder()
}

// Physical index in the target deque's buffer for a position relative to the source deque's head.
fun dequeIndex(deque: ArrayDeque<*>, offset: Int, target: ArrayDeque<*>): Int {
    // positiveMod wraps the sum into the target's buffer: head 6, offset 3 and a buffer of 8 give
    // 1.
    return target.positiveMod(deque.head + offset)
}

fun IntRange.endPlus(offset: Int): Int {
    // The range 2..5 with offset 1 gives 6.
    return endInclusive + offset
}

fun logKwadConcat(prefix: String, message: String, tag: String) {
    // Joins prefix and message in a local builder and passes the result with the tag to c.d.
    com.kwad.sdk.core.e.c.d(tag, StringBuilder(prefix).append(message).toString())
}

fun scannerCharAt(a: Int, b: Int, c: Int, scanner: JSONScanner): Char {
    // The three parts are summed before the lookup, so 1, 2 and 3 read the character at index 6.
    return scanner.charAt(a + b + c)
}

// Finally block of an inlined canvas save, wrapped in inline markers.
fun restoreCanvasFinally(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
    InlineMarker.finallyStart(startMarker)
    // Restores the canvas to the save count taken before drawing, undoing every save made since
    // then.
    canvas.restoreToCount(saveCount)
    InlineMarker.finallyEnd(endMarker)
}

fun String.logThrowableConcat(throwable: Throwable) {
    // The message is built but not used.
    @Suppress("UNUSED_VARIABLE")
    val message = this + throwable
}

fun lexerCharAt(a: Int, b: Int, c: Int, lexer: JSONLexerBase): Char {
    // Does the same summed-index lookup as scannerCharAt, on the lexer base type.
    return lexer.charAt(a + b + c)
}

fun String.concatStringInt(value: Int): String {
    return this + value
}

fun String.fileExists(): Boolean {
    // The path is checked as given; a relative path resolves against the process working
    // directory.
    return File(this).exists()
}

fun appendDecodedAndSuffix(encoded: String, builder: StringBuilder, suffix: String): String {
    // Appends the decoded text first and then suffix, both to the caller's builder.
    builder.append(StringDecryptor.decrypt(encoded))
    builder.append(suffix)
    return builder.toString()
}

fun appendThrowableToString(throwable: Throwable, builder: StringBuilder): String {
    builder.append(throwable.toString())
    return builder.toString()
}

fun buildStringWithContextAndText(context: Context, text: String): StringBuilder {
    a_2.a(context)
    // Calls a_2.a with context, then starts a new builder holding text.
    return StringBuilder(text)
}

fun StringBuilder.appendAndDecoded(value: String, encoded: String) {
    append(value)
    append(StringDecryptor.decrypt(encoded))
}

fun String.concatFragment(fragment: Fragment, suffix: String): String {
    // The middle part comes from Fragment.toString().
    return this + fragment + suffix
}

/**
 * An index outside 0 until length throws before function runs.
 */
fun invokeWithCharAt(text: CharSequence, index: Int, function: (Char) -> Any?): Any? {
    return function(text[index])
}

fun StringBuilder.appendLongAndString(value: Long, suffix: String): String {
    append(value)
    append(suffix)
    return toString()
}

fun bundleOfInt(key: String, value: Int): Bundle {
    // Returns a new Bundle that holds only this one int entry.
    val bundle = Bundle()
    bundle.putInt(key, value)
    return bundle
}

fun addPutAndCreate(
    list: ArrayList<String>,
    value: String,
    key: Int,
    map: HashMap<Int, ArrayList<String>>,
    nextList: ArrayList<String>,
    capacity: Int
): ArrayList<String> {
    // Adds value to the current list, stores nextList under key, and returns a new empty list with
    // the given capacity; a negative capacity throws IllegalArgumentException.
    list.add(value)
    map[key] = nextList
    return ArrayList(capacity)
}

fun logExceptionWithDebugger(e: Exception, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    // A null message is appended as "null"; the whole builder text is passed with the tag to
    // DebugLogger.e.
    DebugLogger.e(tag, builder.toString())
}

fun StringBuilder.appendIntString(first: Int, second: String): String {
    append(first)
    append(second)
    return toString()
}

fun buildFiveStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder {
    return StringBuilder().append(a).append(b).append(c).append(d).append(e)
}

fun appendUrl(url: String, builder: StringBuilder): String {
    // Passes url through UMLogUtils.makeUrl before appending it.
    builder.append(UMLogUtils.makeUrl(url))
    return builder.toString()
}

// Checks both arguments against null with the given parameter names.
fun checkedLength(
    text: CharSequence?,
    textName: String,
    function: Function1<*, *>?,
    functionName: String
): Int {
    Intrinsics.checkNotNullParameter(text, textName)
    Intrinsics.checkNotNullParameter(function, functionName)
    // Returns the text length only after both null checks pass.
    return text!!.length
}

fun StringBuilder.appendThree(a: String, b: String, c: String) {
    append(a)
    append(b)
    append(c)
}

@OptIn(ExperimentalUnsignedTypes::class)
fun invokeWithULongAt(values: LongArray, index: Int, function: (ULong) -> Any?): Any? {
    return function(values.asULongArray()[index])
}

fun StringBuilder.appendStringChar(str: String, ch: Char): String {
    append(str)
    append(ch)
    return toString()
}

fun newBuilderWithChar(ch: Char): StringBuilder {
    return StringBuilder().append(ch)
}

/**
 * Appends "true" or "false" after this string, then passes the text with the tag to c.d.
 */
fun String.logBooleanConcat(flag: Boolean, tag: String) {
    com.kwad.sdk.core.e.c.d(tag, StringBuilder(this).append(flag).toString())
}

fun String.buildStringIntString(value: Int, suffix: String): String {
    return StringBuilder(this).append(value).append(suffix).toString()
}

/**
 * Value 10, origin 2, divisor 4 and base 1 give 3.0; a float divisor of 0 yields Infinity or NaN
 * instead of throwing.
 */
fun divideAndOffset(value: Float, origin: Float, divisor: Float, base: Float): Float {
    return (value - origin) / divisor + base
}

/**
 * Decodes this string and both keys, discarding all three results.
 */
fun String.checkThreeStrings(firstKey: String, secondKey: String) {
    StringDecryptor.decrypt(this)
    StringDecryptor.decrypt(firstKey)
    StringDecryptor.decrypt(secondKey)
}

/**
 * Has the same replace-and-return-the-stored-list behaviour as putNewList, for any MutableMap.
 */
fun MutableMap<Any?, Any?>.putNewListInMap(key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    put(key, list)
    return list
}

fun buildThreeStrings(a: String, b: String, c: String): StringBuilder {
    return StringBuilder().append(a).append(b).append(c)
}

fun String.concatStringLong(value: Long): String {
    return this + value
}

fun appendHexToString(value: Int, builder: StringBuilder): String {
    builder.append(Integer.toHexString(value))
    return builder.toString()
}

/**
 * Class.toString() puts "class " or "interface " before the name, unlike appendClassName, which
 * appends only the name.
 */
fun String.concatStringClass(clazz: Class<*>): String {
    return this + clazz
}

/**
 * The static form that the Java and Kotlin callers use (`StringHelper.x(...)`): the same family of string helpers as the
 * top-level functions above (class StringHelperKt), which it calls where one of them does the work.
 */
object StringHelper {
    /**
     * The single decoding point for this object. When it yields null, the builder appends in this
     * object write "null".
     */
    private fun d(s: String?): String? = StringDecryptor.decrypt(s)

    @JvmStatic fun checkAndGetTime(s: String, keyB64: String): Long = s.checkAndGetTime(keyB64)
    @JvmStatic fun newBuilderChecked(encoded: String): StringBuilder = unnamed.newBuilderChecked(encoded)
    @JvmStatic fun newBuilderWithInt(value: Int): StringBuilder = unnamed.newBuilderWithInt(value)
    /**
     * Calling toString() on a String? turns null into the text "null", so a null s gives a builder
     * holding "null"; the same applies to the nullable arguments below.
     */
    @JvmStatic fun newBuilderWithString(s: String?): StringBuilder = s.toString().newBuilderWithString()
    @JvmStatic fun newBuilderThreeStrings(a: String?, b: String?, c: String?): StringBuilder =
        a.toString().buildThreeStringsBuilder(b.toString(), c.toString())
    @JvmStatic fun substringFromOffset(s: String, endOffset: Int, start: Int): String = s.substringFromOffset(endOffset, start)
    @JvmStatic fun appendIntAndDecoded(builder: StringBuilder, value: Int, encoded: String) = builder.appendIntAndDecoded(value, encoded)
    @JvmStatic fun putDecodedAndReturn(s: String, map: HashMap<String, String>, key: String, encodedResult: String): String =
        s.putDecodedAndReturn(map, key, encodedResult)
    /**
     * Unlike putDecodedAndReturn, it accepts a map with Any? values and returns an empty string
     * when the decoded result is null.
     */
    @JvmStatic fun putAndNextKey(s: String, map: MutableMap<String, Any?>, key: String, encodedResult: String): String {
        map[key] = d(s)
        return d(encodedResult) ?: ""
    }
    @JvmStatic fun checkFourStrings(s: String, a: String, b: String, c: String) = s.checkFourStrings(a, b, c)
    @JvmStatic fun checkThreeStrings(s: String, a: String, b: String) = s.checkThreeStrings(a, b)
    @JvmStatic fun appendAndIncrement(counter: AtomicInteger, builder: StringBuilder): String = unnamed.appendAndIncrement(counter, builder)
    /**
     * Behaves the same as appendAndIncrement.
     */
    @JvmStatic fun appendNextNumber(counter: AtomicInteger, builder: StringBuilder): String = unnamed.appendAndIncrement(counter, builder)
    @JvmStatic fun appendStringTwoChars(builder: StringBuilder, s: String?, c1: Char, c2: Char): String =
        builder.appendStringTwoChars(s.toString(), c1, c2)
    /**
     * These four names behave alike: each appends the decoded text and returns the whole builder
     * content.
     */
    @JvmStatic fun appendDecodedAndToString(encoded: String, builder: StringBuilder): String = unnamed.appendDecodedAndToString(encoded, builder)
    @JvmStatic fun appendDecodedToString(encoded: String, builder: StringBuilder): String = unnamed.appendDecodedAndToString(encoded, builder)
    @JvmStatic fun appendDecoded(encoded: String, builder: StringBuilder): String = unnamed.appendDecodedAndToString(encoded, builder)
    @JvmStatic fun build(encoded: String, builder: StringBuilder): String = unnamed.appendDecodedAndToString(encoded, builder)
    @JvmStatic fun appendDecodedAndSuffix(encoded: String, builder: StringBuilder, suffix: String?): String =
        unnamed.appendDecodedAndSuffix(encoded, builder, suffix.toString())
    @JvmStatic fun appendDecodedAndSuffix2(encoded: String, builder: StringBuilder, suffix: String?): String =
        unnamed.appendDecodedAndSuffix(encoded, builder, suffix.toString())
    /**
     * suffix may be any object; a null suffix is appended as "null".
     */
    @JvmStatic fun joinDecoded(encoded: String, builder: StringBuilder, suffix: Any?): String =
        unnamed.appendDecodedAndSuffix(encoded, builder, suffix.toString())
    @JvmStatic fun appendAndDecoded(builder: StringBuilder, value: Any?, encoded: String) = builder.appendAndDecoded(value.toString(), encoded)
    /**
     * Appends the arguments directly, so null arguments become "null".
     */
    @JvmStatic fun appendThreeAndToString(builder: StringBuilder, a: Any?, b: Any?, c: Any?): String =
        builder.append(a).append(b).append(c).toString()
    @JvmStatic fun scaleFloat(value: Float, origin: Float, scale: Float, base: Float): Float = scaleAndOffset(value, origin, scale, base)
    @JvmStatic fun combineHash(s: String, base: Int, multiplier: Int): Int = s.hashScaled(base, multiplier)

    // A value, then the next field's (hidden) label: the toString() builders of the beans.
    @JvmStatic fun appendString(builder: StringBuilder, value: Any?, encoded: String) { builder.append(value).append(d(encoded)) }
    @JvmStatic fun appendStringField(builder: StringBuilder, value: Any?, encoded: String) = appendString(builder, value, encoded)
    @JvmStatic fun appendText(builder: StringBuilder, value: Any?, encoded: String) = appendString(builder, value, encoded)
    @JvmStatic fun appendPair(builder: StringBuilder, value: Any?, encoded: String) = appendString(builder, value, encoded)
    @JvmStatic fun appendBoolean(builder: StringBuilder, value: Boolean, encoded: String) { builder.append(value).append(d(encoded)) }
    @JvmStatic fun appendInt(builder: StringBuilder, value: Int, encoded: String) { builder.append(value).append(d(encoded)) }
    @JvmStatic fun appendIntField(builder: StringBuilder, value: Int, encoded: String) = appendInt(builder, value, encoded)

    // A last value and the closing character(s): the end of a toString().
    @JvmStatic fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
    /**
     * This overload takes encoded text and works like appendDecodedAndToString, with no closing
     * character.
     */
    @JvmStatic fun appendAndBuild(encoded: String, builder: StringBuilder): String = unnamed.appendDecodedAndToString(encoded, builder)
    @JvmStatic fun appendToString(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
    @JvmStatic fun appendBooleanAndEnd(builder: StringBuilder, value: Boolean, end: Char): String = builder.append(value).append(end).toString()
    @JvmStatic fun appendIntAndClose(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
    @JvmStatic fun appendAndClose(builder: StringBuilder, value: Any?, quote: Char, end: Char): String =
        builder.append(value).append(quote).append(end).toString()

    // Builders.
    @JvmStatic fun newBuilder(s: String?): StringBuilder = StringBuilder().append(s)
    @JvmStatic fun builder(s: String?): StringBuilder = StringBuilder().append(s)
    @JvmStatic fun builderOf(s: String?): StringBuilder = StringBuilder().append(s)
    /**
     * Returns a builder that already holds the decoded text, so callers can append more to it.
     */
    @JvmStatic fun decrypt(encoded: String): StringBuilder = StringBuilder().append(d(encoded))
    @JvmStatic fun valueOf(value: Int): String = value.toString()
    /**
     * A null value gives the text "null" instead of throwing.
     */
    @JvmStatic fun valueOf(value: Any?): String = value.toString()
    /** A value, then a (hidden) suffix. */
    @JvmStatic fun concatDecodedValue(encoded: String, value: Any?): String = value.toString() + d(encoded)

    // Joins.
    @JvmStatic fun concat(encoded: String, builder: StringBuilder, value: Any?): String = builder.append(d(encoded)).append(value).toString()
    /**
     * The decoded text comes first and value second, the reverse of the order in appendString.
     */
    @JvmStatic fun concatDecoded(encoded: String, builder: StringBuilder, value: Any?): String = concat(encoded, builder, value)
    @JvmStatic fun buildString(encoded: String, builder: StringBuilder, value: Any?): String = concat(encoded, builder, value)
    @JvmStatic fun concat(builder: StringBuilder, a: Any?, b: Any?): String = builder.append(a).append(b).toString()
    /**
     * Either side may be null and then appears as "null"; for example, null and 5 give "null5".
     */
    @JvmStatic fun concat(a: String?, b: Any?): String = a + b
    /**
     * The decoded separator goes between a and b: for a = 1 and b = 2, the result is 1, then the
     * separator, then 2.
     */
    @JvmStatic fun join(separator: String, a: Any?, b: Any?): String = StringBuilder().append(a).append(d(separator)).append(b).toString()

    // Hidden log lines (tag and message): decoded and dropped, as the other helpers above do.
    @JvmStatic fun concat(a: String, b: String, c: String, e: String) = decryptAll(a, b, c, e)
    @JvmStatic fun join(a: String, b: String, c: String, e: String) = decryptAll(a, b, c, e)
    @JvmStatic fun log(a: String, b: String, c: String, e: String) = decryptAll(a, b, c, e)
    /**
     * Each decode result is discarded, so these methods produce nothing beyond what
     * StringDecryptor.decrypt itself does.
     */
    @JvmStatic fun decryptAll(a: String, b: String, c: String, e: String) { d(a); d(b); d(c); d(e) }
    /**
     * The three-argument counterpart of decryptAll.
     */
    @JvmStatic fun decryptEach(a: String, b: String, c: String) { d(a); d(b); d(c) }
    @JvmStatic fun log(a: String, b: String, c: String) = decryptEach(a, b, c)
    @JvmStatic fun trace(a: String, b: String, c: String) = decryptEach(a, b, c)
    @JvmStatic fun combine(a: String, b: String, c: String) = decryptEach(a, b, c)
    @JvmStatic fun concatDecrypted(a: String, b: String, c: String) = decryptEach(a, b, c)
    @JvmStatic fun concatThree(a: String, b: String, c: String) = decryptEach(a, b, c)
    @JvmStatic fun decodeAndJoin(a: String, b: String, c: String) = decryptEach(a, b, c)
    @JvmStatic fun handleStrings(a: String, b: String, c: String) = decryptEach(a, b, c)
    @JvmStatic fun concatFour(a: String, b: String, c: String, e: String) = decryptAll(a, b, c, e)
    /**
     * The tag and message are decoded and discarded, and only the current time is returned, so
     * these five names behave identically.
     */
    @JvmStatic fun log(tag: String, message: String): Long = tag.checkAndGetTime(message)
    @JvmStatic fun checkTwoStrings(tag: String, message: String): Long = tag.checkAndGetTime(message)
    @JvmStatic fun currentTimeMillis(tag: String, message: String): Long = tag.checkAndGetTime(message)
    @JvmStatic fun hash(tag: String, message: String): Long = tag.checkAndGetTime(message)
    @JvmStatic fun measure(tag: String, message: String): Long = tag.checkAndGetTime(message)
}
