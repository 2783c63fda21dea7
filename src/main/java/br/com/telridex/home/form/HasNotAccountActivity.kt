/*
 * Blank activity with no layout or behaviour of its own.
 */
package br.com.telridex.home.form

import androidx.appcompat.app.AppCompatActivity

class HasNotAccountActivity : AppCompatActivity()
