// Thin class under universal-image-loader 1.8's obfuscated name a.a.b.c (Md5FileNameGenerator): the served
// Md5FileNameGenerator under that name.
package com.nostra13.universalimageloader.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
