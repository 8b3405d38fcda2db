/*
 * Holds one mutable language string in a class that implements INoProguard.
 */
package com.garrotec.app.module.settings.language.bean

import com.garrotec.app.base.INoProguard

class LanguageBody:INoProguard{
   var language=""
}
