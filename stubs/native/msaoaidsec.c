/* Native-library stand-in for the MSA OAID SDK's libmsaoaidsec (not served): an empty shared
 * library, so System.loadLibrary("msaoaidsec") succeeds. The build compiles it with gcc into
 * target/native, which the tests' JVM has on java.library.path. The SDK's Java side is the
 * stand-in under stubs/com/bun/miitmdid. */
int msaoaidsec_stand_in;
