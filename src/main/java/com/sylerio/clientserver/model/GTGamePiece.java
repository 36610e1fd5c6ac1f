package com.sylerio.clientserver.model;

/**
 * A game play can be considered as the changing states of a list of GTGamePieces. For
 * example, in Chinese Chess, the GTGamePieces are those chess pieces such as king, rook,
 * cab, etc. In Poker, there isn't such a concept of GTGamePiece.
 */
public abstract class GTGamePiece { 
  
}
