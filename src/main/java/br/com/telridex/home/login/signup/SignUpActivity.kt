/*
 * Blank sign-up activity with no behaviour of its own.
 */
package br.com.telridex.home.login.signup

import androidx.appcompat.app.AppCompatActivity

class SignUpActivity : AppCompatActivity()
