/* Stand-in for the app's native library, which is not among these files: it only has to load. */
int FenveDor_loaded = 1;
