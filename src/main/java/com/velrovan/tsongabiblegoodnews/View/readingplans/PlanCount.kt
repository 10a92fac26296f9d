/*
 * Pairs a plans string with a count string; toString prints both fields by name.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

data class com(val plans:String,val count:String){
    override fun toString(): String {
        return "com(plans=$plans, count=$count)"
    }
}
