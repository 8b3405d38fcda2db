/*
 * Inherits all FileProvider behaviour unchanged; only its class name differs.
 */
package com.garrotec.app.module.common;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
